package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.XListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HomeTouchListener;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterItem;
import unnamed.RefreshListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchItemsLoader;
import unnamed.SetLayoutParamsTask;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomePair;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResult;
import unnamed.ShowKeyboardTask;
import unnamed.ViewUpdateTask;

/**
 * A shop's home: its goods two to a row, a page more at the list's end, and a search in the shop
 * from the box above them.
 */
public class WeShopShopHomeView extends LinearLayout implements RefreshListener, View.OnClickListener {

    private BaseActivity activity;
    private ActionItem actionItem;
    private final Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private XListView listView;
    private EditText searchEdit;
    private boolean searchEditing;
    private boolean newSearch;
    /**
     * What the box holds, as against query, which is what the shown goods were searched for.
     */
    private String keywords = "";
    /** The search the shown goods came from, which the next page goes on with. */
    private String query = "";
    private String tag = "";
    private long categoryId;
    /** The page the next load asks for. */
    private int currentPage;
    private int pageTotal;
    /**
     * Set on every search.
     */
    private boolean rebuildAll;
    private final ArrayList allItems = new ArrayList();
    private ArrayList itemRows = new ArrayList();
    private ShopHomeAdapter itemAdapter;

    public WeShopShopHomeView(Context context) {
        super(context);
        inflate(context, R.layout.shop_home, this);
        listView = (XListView) findViewById(R.id.shop_home_list);
        searchEdit = (EditText) findViewById(R.id.shop_home_search);
    }

    public final void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
        this.activity = activity;
        this.actionItem = item;
        progressDialog = LoadingDialog.create(activity);
        // Appended, so the goods of bind add to any already held.
        allItems.addAll(result.items);
        // Rows are rebuilt from all the goods held, not only the new ones.
        itemRows = buildItemRows(this, allItems);
        currentPage = result.page.page;
        pageTotal = result.page.pageCount;
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        // True once the current page reaches the count; for example, page 3 of 3 offers no more.
        listView.lastPage = currentPage >= pageTotal;
        itemAdapter = new ShopHomeAdapter(this, activity, itemRows);
        listView.setAdapter(itemAdapter);
        listView.setOnTouchListener(new HomeTouchListener(this));
        searchEdit.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /** Loads the next page of the goods of the category and tag that hold the keywords. */
    public final void searchItems(long categoryId, String tag, String keywords) {
        this.categoryId = categoryId;
        this.tag = tag;
        this.query = keywords;
        // A new search drops the goods held; otherwise the loaded page is added after them.
        if (newSearch) {
            allItems.clear();
        }
        // Raised before the loader starts, so the load asks for the page after the last one shown.
        currentPage++;
        rebuildAll = true;
        progressDialog.show();
        new Thread(new SearchItemsLoader(this, categoryId, tag, keywords)).start();
        // ViewUpdateTask is posted 2000 ms later, whether or not the load has finished.
        handler.postDelayed(new ViewUpdateTask(this), 2000);
    }

    /** A tap on the search box opens it for typing. */
    @Override
    public final void onClick(View view) {
        searchEditing = true;
        // In touch mode requestFocus has no effect on a view that is not focusable in touch mode,
        // so this comes first.
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The widened parameters are applied through the handler, after this click is handled.
        handler.post(new SetLayoutParamsTask(this, params));
        // The keyboard is shown 300 ms later, after the box has taken its new width.
        handler.postDelayed(new ShowKeyboardTask(this), 300);
    }

    @Override
    public final void onRefresh() {
        // A refresh is a new search from page 0, so the goods held are cleared on its load.
        newSearch = true;
        currentPage = 0;
        handler.post(new ShopHomeRefresher(this));
    }

    @Override
    public final void onLoadMore() {
        loadData(this);
    }

    /** Loads the next page of the search shown. */
    public static void loadData(WeShopShopHomeView view) {
        // Uses query rather than keywords, so a further page goes on with the search shown even if
        // the box text has changed.
        view.searchItems(view.categoryId, view.tag, view.query);
    }

    /** The load is over: the list's refresh and load-more marks go. */
    public static void updateView(WeShopShopHomeView view) {
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
    }

    /** The items two to a row. */
    public static ArrayList buildItemRows(WeShopShopHomeView view, ArrayList items) {
        ArrayList rows = new ArrayList();
        // Two items per row; an odd count leaves the last row's right side null. For example, 5
        // items give 3 rows.
        for (int i = 0; i < items.size(); i += 2) {
            ShopHomePair pair = new ShopHomePair(view);
            pair.itemLeft = (PersonalCenterItem) items.get(i);
            // Null only on the last row of an odd count.
            pair.itemRight = i + 1 < items.size() ? (PersonalCenterItem) items.get(i + 1) : null;
            rows.add(pair);
        }
        return rows;
    }

    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view) {
        return view.actionItem;
    }

    public static Handler getHandler(WeShopShopHomeView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopShopHomeView view) {
        return view.progressDialog;
    }

    public static XListView getListView(WeShopShopHomeView view) {
        return view.listView;
    }

    public static BaseMenuBar getMenuView(WeShopShopHomeView view) {
        return BaseActivity.getMenuBar(view.activity);
    }

    public static int getScreenWidth(WeShopShopHomeView view) {
        return view.activity.screenWidth;
    }

    public static EditText getSearchEdit(WeShopShopHomeView view) {
        return view.searchEdit;
    }

    public static void setSearchEditing(WeShopShopHomeView view, boolean editing) {
        view.searchEditing = editing;
    }

    public static boolean isNewSearch(WeShopShopHomeView view) {
        return view.newSearch;
    }

    public static void setNewSearch(WeShopShopHomeView view, boolean newSearch) {
        view.newSearch = newSearch;
    }

    public static String getKeywords(WeShopShopHomeView view) {
        return view.keywords;
    }

    public static void setKeywords(WeShopShopHomeView view, String keywords) {
        view.keywords = keywords;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(WeShopShopHomeView view, int page) {
        view.currentPage = page;
    }

    public static ArrayList getAllItems(WeShopShopHomeView view) {
        return view.allItems;
    }

    public static ArrayList getItemRows(WeShopShopHomeView view) {
        return view.itemRows;
    }

    public static void setItemRows(WeShopShopHomeView view, ArrayList rows) {
        view.itemRows = rows;
    }

    public static ShopHomeAdapter getItemAdapter(WeShopShopHomeView view) {
        return view.itemAdapter;
    }

    public static void setItemAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
        view.itemAdapter = adapter;
    }

    public static boolean isRebuildAll(WeShopShopHomeView view) {
        return view.rebuildAll;
    }

    public static void setRebuildAll(WeShopShopHomeView view, boolean rebuildAll) {
        view.rebuildAll = rebuildAll;
    }

    public static int getPageTotal(WeShopShopHomeView view) {
        return view.pageTotal;
    }

    public static void setPageTotal(WeShopShopHomeView view, int total) {
        view.pageTotal = total;
    }
}
