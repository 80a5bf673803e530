package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import cn.ralrotra.client2414455.component.XListView;
import cn.ralrotra.client2414455.view.CListFullView;
import cn.ralrotra.client2414455.view.CListGridImgTxtView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;
import unnamed.PageModule;

/** Module pages, item lists, person cards and the module lists of a page's panel. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    /**
     * Starts the action from a blank BaseActivity and returns the BaseActivity built from the
     * intent it started.
     */
    private static BaseActivity launch(String json) throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionLauncher.launch(from, new ActionItem(new JsonNode(json)), null);
        return ShopTestSupport.startedBase(from);
    }

    /**
     * A ProgressDialog is also an AlertDialog. Skipping it and any dialog no longer showing means
     * a loading spinner never passes for the answer.
     */
    private static AlertDialog latestAlert() throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void modulePageShowsTheServersHtmlAndReloads() throws Exception {
        BaseActivity page = launch("{'Name':'News','ActionType':1,'PageID':1,'PageType':1}");
        WebView web = page.findViewById(R.id.cwebView);
        // The HTML comes asynchronously and is loaded into the WebView with a base URL.
        ShopTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Shop news"));
        // The test WebView never finishes on its own, so the first load is marked finished by hand
        // before the reload tap.
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // Compared by identity: the reload passes even if the server sends the same HTML, as long
        // as a new load was made.
        Object first = shadowOf(web).getLastLoadDataWithBaseURL();
        page.loadStateView.performClick();
        ShopTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != first);
    }

    @Test
    public void modulePageShowsItsNativePanel() throws Exception {
        BaseActivity page = launch("{'Name':'Services','ActionType':1,'PageID':2,'PageType':2}");
        android.view.View panel = page.findViewById(R.id.llPanel);
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(panel).contains("Shops near me"));
        // Child 5 is the panel's sixth entry, the one that must open the Google map screen.
        assertTrue(ShopTestSupport.texts(panel).containsAll(java.util.List.of("Notices", "Gallery", "My notes", "Shake for a coupon", "Shops on the map")));
        ((android.view.ViewGroup) panel).getChildAt(5).performClick();
        assertEquals(cn.ralrotra.client2414455.view.CListGMapView.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageLinksGoToOtherAppsAndActionGroups() throws Exception {
        BaseActivity page = launch("{'Name':'News','ActionType':1,'PageID':1,'PageType':1}");
        WebView web = page.findViewById(R.id.cwebView);
        // Returning true means the page handles the tel: link itself, starting an activity with
        // the link as its data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals("tel:10086", shadowOf(page).getNextStartedActivity().getDataString());
        // An actiongroup: link opens a menu of that group's actions instead of loading.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        assertEquals("Goods", shadowOf(latestAlert()).getItems()[0].toString());
    }

    @Test
    public void aFailedReloadOffersTheActionMenu() throws Exception {
        // The page is found by its id, but no page has this title, which a reload asks for.
        BaseActivity page = launch("{'Name':'Old news','ActionType':1,'PageID':1,'PageType':1}");
        WebView web = page.findViewById(R.id.cwebView);
        ShopTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        page.loadStateView.performClick();
        // The failed reload leaves a menu whose first items are Submit and Cancel.
        AlertDialog menu = latestAlert();
        assertEquals("Submit", shadowOf(menu).getItems()[0].toString());
        assertEquals("Cancel", shadowOf(menu).getItems()[1].toString());
    }

    @Test
    public void aReloadWithTheServerDownOffersRetry() throws Exception {
        BaseActivity page = launch("{'Name':'News','ActionType':1,'PageID':1,'PageType':1}");
        WebView web = page.findViewById(R.id.cwebView);
        ShopTestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // The server stops after the first load, so only the reload fails.
        ShopTestSupport.stopServer();
        try {
            page.loadStateView.performClick();
            AlertDialog dialog = latestAlert();
            assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        } finally {
            // Restarted even when an assertion above fails.
            ShopTestSupport.startServer();
        }
    }

    @Test
    public void itemListPagesAndLaunchesARow() throws Exception {
        BaseActivity page = launch("{'Name':'Goods','ActionType':2,'ActionParam':'&ListID=1'}");
        XListView list = page.findViewById(R.id.xListView);
        // Two of the adapter's rows are not items; the first page holds 20.
        assertEquals(20, list.getAdapter().getCount() - 2);
        assertTrue(ShopTestSupport.texts(page.actionView).contains("Goods"));
        list.startLoadMore();
        // The second page brings 2 items, fewer than a page, so the list marks itself as on its
        // last page.
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() - 2 == 22);
        assertTrue(list.lastPage);
        // The row at position 1, built by the adapter, starts a screen carrying PersonInfo when
        // tapped.
        list.getAdapter().getView(1, null, list).performClick();
        assertTrue(ShopTestSupport.started(page).hasExtra("PersonInfo"));
    }

    @Test
    public void itemListToastsAFailedLoad() throws Exception {
        BaseActivity page = launch("{'Name':'Goods','ActionType':2,'ActionParam':'&ListID=1'}");
        // The next page's request fails, and a toast reports it.
        ShopTestSupport.stopServer();
        try {
            ((XListView) page.findViewById(R.id.xListView)).startLoadMore();
            ShopTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        } finally {
            ShopTestSupport.startServer();
        }
    }

    @Test
    public void personCardShowsTheCardAndDials() throws Exception {
        // Type 3 opens a person card; ZID and ActionID pick the card on the server.
        BaseActivity page = launch("{'Name':'Card','ActionType':3,'ZID':3,'ActionID':1}");
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(page.findViewById(R.id.less3)).contains("Li Ming"));
        // The server's title and actions show on the first show.
        assertEquals("Contact", ((android.widget.TextView) page.findViewById(R.id.base_title)).getText().toString());
        assertEquals("Goods", ((ActionItem) ((GridView) page.findViewById(R.id.menu_grid)).getAdapter().getItem(0)).name);
        assertTrue(ShopTestSupport.texts(page.findViewById(R.id.les4)).contains("1 Tea Street"));
        page.findViewById(R.id.button_phone).performClick();
        assertEquals("tel:13800000000", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void personCardReloadsWhenBackInFrontAndOffersTheMenuOnFailure() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'Name':'Contact','ActionType':3,'ZID':3,'ActionID':1}")), null);
        Intent intent = ShopTestSupport.started(from);
        // The card was found; the one that coming back reloads is gone.
        ActionItem gone = (ActionItem) intent.getSerializableExtra("ActionItem");
        gone.actionId = 2;
        org.robolectric.android.controller.ActivityController<BaseActivity> page =
                Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", gone)).setup();
        // Back in front after a stop, the restart reloads the card; that reload fails and brings
        // up the action menu.
        page.pause().stop().restart().start().resume();
        assertEquals("Submit", shadowOf(latestAlert()).getItems()[0].toString());
    }

    /**
     * A blank BaseActivity only lends its container to a module view.
     */
    private static BaseActivity host() {
        return Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
    }

    @Test
    public void moduleListPagesOnScroll() throws Exception {
        BaseActivity activity = host();
        CListFullView view = new CListFullView(activity, new PageModule(new JsonNode("{'Type':1,'Title':'Shops','RequestID':1}")));
        BaseActivity.getContainer(activity).addView(view);
        ListView list = CListFullView.getListView(view);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // Rows 5 to 9 of 10 are in view, so the last row shows and the next page is asked for: 10
        // rows become 12.
        shadowOf(list).getOnScrollListener().onScroll(list, 5, 5, 10);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 12);
    }

    @Test
    public void moduleListShowsWhyItIsEmpty() throws Exception {
        BaseActivity activity = host();
        // RequestID 9 gives an empty list.
        CListFullView view = new CListFullView(activity, new PageModule(new JsonNode("{'Type':1,'Title':'None','RequestID':9}")));
        BaseActivity.getContainer(activity).addView(view);
        ListView list = CListFullView.getListView(view);
        ShopTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // An empty list holds one row whose "text" says why.
        assertEquals("This list is empty.", ((java.util.Map) list.getAdapter().getItem(0)).get("text"));
    }

    @Test
    public void gridPagesOnScroll() throws Exception {
        BaseActivity activity = host();
        CListGridImgTxtView view = new CListGridImgTxtView(activity, new PageModule(new JsonNode("{'Type':2,'Title':'Gallery','RequestID':1}")));
        BaseActivity.getContainer(activity).addView(view);
        GridView grid = view.findViewById(R.id.clist_grid);
        ShopTestSupport.waitFor(() -> grid.getAdapter().getCount() == 10);
        // The cast picks the AbsListView shadow, which holds the scroll listener.
        shadowOf((AbsListView) grid).getOnScrollListener().onScroll(grid, 5, 5, 10);
        ShopTestSupport.waitFor(() -> grid.getAdapter().getCount() == 12);
    }
}
