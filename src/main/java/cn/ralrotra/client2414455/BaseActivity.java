package cn.ralrotra.client2414455;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.component.LayoutImageView;
import cn.ralrotra.client2414455.component.LayoutRelative;
import cn.ralrotra.client2414455.component.LoadStateView;
import cn.ralrotra.client2414455.view.ActionView;
import cn.ralrotra.client2414455.view.BaseMenuBar;
import cn.ralrotra.client2414455.view.CommodityDetailPageView;
import cn.ralrotra.client2414455.view.ContentShowView;
import cn.ralrotra.client2414455.view.InnerWebView;
import cn.ralrotra.client2414455.view.MListView;
import cn.ralrotra.client2414455.view.ModulePageView;
import cn.ralrotra.client2414455.view.PersonDetailPageView;
import cn.ralrotra.client2414455.view.WeiboDetailPageView;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client2414455.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2414455.view.WeShopSelectCityView;
import cn.ralrotra.client2414455.view.WeShopAroundDetailView;
import cn.ralrotra.client2414455.view.WeShopAroundView;
import cn.ralrotra.client2414455.view.WeShopFriendDynamicView;
import cn.ralrotra.client2414455.view.WeShopShopHomeView;
import cn.ralrotra.client2414455.view.WeShopLogisticView;
import cn.ralrotra.client2414455.view.WeShopMyOrderView;
import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;
import cn.ralrotra.client2414455.view.WeShopAlbumView;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;
import cn.ralrotra.client2414455.view.WeShopLoginView;
import cn.ralrotra.client2414455.view.WeShopUserInfoView;
import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;
import cn.ralrotra.client2414455.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2414455.view.WeShopCartView;
import cn.ralrotra.client2414455.view.WeShopOrderCartView;
import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;
import cn.ralrotra.client2414455.view.WeShopFinishView;
import cn.ralrotra.client2414455.view.WeShopCommentListView;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.ApiFormShowList;
import unnamed.AppUtil;
import unnamed.BaseActivityIndexClickListener;
import unnamed.BaseActivityProgressTask;
import unnamed.BaseActivityTouchListener;
import unnamed.CityListResult;
import unnamed.ContentShowMenuHolder;
import unnamed.Detail;
import unnamed.DetailCallback;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.FriendDynamicResult;
import unnamed.ImageLoader;
import unnamed.LabeledLayout;
import unnamed.LoadCallback;
import unnamed.MenuBarClickListener;
import unnamed.OrderListResult;
import unnamed.PageBinder;
import unnamed.PageData;
import unnamed.PersonInfo;
import unnamed.ReceiverInfo;
import unnamed.ReceiverList;
import unnamed.CartData;
import unnamed.CartListResult;
import unnamed.StateSaver;
import unnamed.ShopHomeResult;
import unnamed.ShopItem;
import unnamed.ShopListResult;
import unnamed.SlidingMenu;
import unnamed.TouchInterceptor;
import unnamed.PicEntry;
import unnamed.UserInfoResponse;
import unnamed.HomePageResult;
import unnamed.MessageHistory;

/**
 * The host of every module screen: a title bar, the view that the launch's data extra names, the
 * bar of the page's action items, and behind it all the side menu of the home items.
 */
public class BaseActivity extends Activity {

    /**
     * Created on the thread that builds the activity, so what is posted to it runs where the views
     * may be touched.
     */
    public final Handler handler = new Handler();
    public final ImageLoader imageLoader = new ImageLoader();
    /** What an image shows until it has loaded. */
    public Bitmap defaultImage;
    public int screenWidth;
    /** The title bar. */
    public View actionView;
    public int userLevel;
    /** The reload button of the title bar. */
    public LoadStateView loadStateView;
    /** Whether a swipe to the right slides the side menu out; the hosted view allows it. */
    public final SlidingMenu slidingMenu = new SlidingMenu();
    /** Told of each touch before the hosted view handles it, when the view sets one. */
    private TouchInterceptor touchInterceptor;

    private ActionItem actionItem;
    private TextView titleView;
    private LayoutRelative container;
    private BaseMenuBar menuBar;
    private View panel;
    private View cover;
    private boolean menuOpen = false;
    private boolean scrolling = false;
    private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    private final ArrayList<DetailCallback> detailCallbacks = new ArrayList<DetailCallback>();
    private final ArrayList<LoadCallback> loadCallbacks = new ArrayList<LoadCallback>();
    private final ArrayList<StateSaver> stateSavers = new ArrayList<StateSaver>();
    /** The options menu of a hosted article. */
    private ContentShowMenuHolder contentMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_loading);
        actionView = findViewById(R.id.base_title_bar);
        titleView = (TextView) findViewById(R.id.base_title);
        loadStateView = (LoadStateView) findViewById(R.id.base_reload);
        container = (LayoutRelative) findViewById(R.id.base_container);
        menuBar = (BaseMenuBar) findViewById(R.id.base_menu_bar);
        panel = findViewById(R.id.base_panel);
        cover = findViewById(R.id.base_cover);
        // The cover shows only while the side menu is out; its touches close the menu again.
        cover.setOnTouchListener(new BaseActivityTouchListener(this));
        ((Button) findViewById(R.id.base_menu_button)).setOnClickListener(new MenuBarClickListener(menuBar));
        fillSideMenu();

        Intent intent = getIntent();
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        if (actionItem != null) {
            setHeaderTitle(actionItem.name);
        }
        // The menu bar starts empty; a page that has actions fills it later through
        // setActionItems.
        menuBar.setItems(this, new ArrayList(), null);

        // The view that the launch's data extra names.
        if (intent.hasExtra("ModulePage")) {
            // Only the first of these extras that the intent holds picks the view, so their order
            // matters; an intent with none of them hosts no view.
            ModulePageView page = new ModulePageView(this);
            host(page);
            page.setup(this, actionItem, (PageBinder) intent.getSerializableExtra("ModulePage"));
        } else if (intent.hasExtra("PageData")) {
            MListView list = new MListView(this);
            host(list);
            list.setup(this, actionItem, (PageData) intent.getSerializableExtra("PageData"));
        } else if (intent.hasExtra("PersonInfo")) {
            PersonDetailPageView person = new PersonDetailPageView(this);
            host(person);
            person.setup(this, actionItem, (PersonInfo) intent.getSerializableExtra("PersonInfo"));
            // Runs after setup, so the title and actions come from the person the view now holds
            // and replace the launching item's name set above.
            bindPerson(PersonDetailPageView.getPerson(person));
        } else if (intent.hasExtra("CommodityDetail")) {
            CommodityDetailPageView detail = new CommodityDetailPageView(this);
            host(detail);
            detail.setup(this, actionItem, (PersonInfo) intent.getSerializableExtra("CommodityDetail"));
        } else if (intent.hasExtra("WeiboDetail")) {
            WeiboDetailPageView weibo = new WeiboDetailPageView(this);
            host(weibo);
            weibo.setup(this, actionItem, (PersonInfo) intent.getSerializableExtra("WeiboDetail"));
            // As for a person: the title and actions come from the data the view holds after
            // setup.
            bindPerson(WeiboDetailPageView.getData(weibo));
        } else if (intent.hasExtra("cityListInfo")) {
            WeShopSelectCityView cities = new WeShopSelectCityView(this);
            host(cities);
            cities.setup(this, actionItem, (CityListResult) intent.getSerializableExtra("cityListInfo"));
        } else if (intent.hasExtra("IsModify")) {
            // "IsModify" only marks the form. The form edits the "ReceiverInfo" extra, and this
            // test comes before both "ReceiverInfo" branches below, so the form wins over them.
            WeShopReceiverAddressAddView form = new WeShopReceiverAddressAddView(this);
            host(form);
            form.setup(this, actionItem, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
        } else if (intent.getSerializableExtra("ReceiverInfo") instanceof ReceiverList) {
            // The same key as the detail branch below, told apart by the extra's type. It must
            // stay before that branch, which would also match a list.
            WeShopReceiverAddressMgtView addresses = new WeShopReceiverAddressMgtView(this);
            host(addresses);
            addresses.setup(this, actionItem, (ReceiverList) intent.getSerializableExtra("ReceiverInfo"));
        } else if (intent.hasExtra("ReceiverInfo")) {
            WeShopReceiverAddressDetailView address = new WeShopReceiverAddressDetailView(this);
            host(address);
            address.setup(this, actionItem, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
        } else if (intent.hasExtra("ApiFormShowList")) {
            ActionView form = new ActionView(this);
            host(form);
            form.bind(this, actionItem, (ApiFormShowList) intent.getSerializableExtra("ApiFormShowList"), 0);
        } else if (intent.hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
            host(shopHome);
            shopHome.bind(this, actionItem, (ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
        } else if (intent.hasExtra("ShopList")) {
            WeShopAroundView around = new WeShopAroundView(this);
            host(around);
            // This branch also reads "DistrictList", which the launch must send along with
            // "ShopList".
            around.bind(this, (ArrayList) intent.getSerializableExtra("DistrictList"), actionItem,
                    (ShopListResult) intent.getSerializableExtra("ShopList"));
        } else if (intent.hasExtra("AroundShopDetail")) {
            WeShopAroundDetailView shop = new WeShopAroundDetailView(this);
            host(shop);
            shop.bind(this, (ShopItem) intent.getSerializableExtra("AroundShopDetail"));
        } else if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
            host(dynamics);
            dynamics.setData(this, (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
        } else if (intent.hasExtra("OrderList")) {
            WeShopMyOrderView orders = new WeShopMyOrderView(this);
            host(orders);
            orders.setup(this, actionItem, (OrderListResult) intent.getSerializableExtra("OrderList"));
        } else if (intent.hasExtra("OrderDetail")) {
            WeShopOrderDetailPage detail = new WeShopOrderDetailPage(this);
            host(detail);
            detail.setup(this);
        } else if (intent.hasExtra("Logistic")) {
            WeShopLogisticView logistic = new WeShopLogisticView(this);
            host(logistic);
            logistic.setup(this, actionItem);
        } else if (intent.hasExtra("WeShopDetail")) {
            WeShopDetailPageView detail = new WeShopDetailPageView(this);
            host(detail);
            detail.setup(this, actionItem, (Detail) intent.getSerializableExtra("WeShopDetail"));
        } else if (intent.hasExtra("SelectedPics")) {
            WeShopAlbumView album = new WeShopAlbumView(this);
            host(album);
            // The only branch that reads parcelables, together with the serializable "CoverInfo".
            album.setup(this, intent.<PicEntry>getParcelableArrayListExtra("SelectedPics"), intent.getSerializableExtra("CoverInfo"));
        } else if (intent.hasExtra("Pictures")) {
            LayoutImageView pictures = new LayoutImageView(this, null);
            host(pictures);
            pictures.setImageResource(this, (ArrayList) intent.getSerializableExtra("Pictures"));
        } else if (intent.hasExtra("WeShopLogin")) {
            WeShopLoginView login = new WeShopLoginView(this);
            host(login);
            login.setup(this);
        } else if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView account = new WeShopUserInfoView(this);
            host(account);
            account.setup(this, actionItem, (UserInfoResponse) intent.getSerializableExtra("UserInfo"));
        } else if (intent.hasExtra("CartList")) {
            WeShopCartView cart = new WeShopCartView(this);
            host(cart);
            cart.setup(this, (CartListResult) intent.getSerializableExtra("CartList"));
        } else if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView centre = new WeShopPersonalCenterView(this);
            host(centre);
            centre.bind(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
        } else if (intent.hasExtra("MessageHistory")) {
            WeShopMessageHistroyListView messages = new WeShopMessageHistroyListView(this);
            host(messages);
            messages.setup(this, actionItem, (MessageHistory) intent.getSerializableExtra("MessageHistory"));
        } else if (intent.hasExtra("CartData")) {
            WeShopOrderCartView cart = new WeShopOrderCartView(this);
            host(cart);
            cart.setup(this, actionItem, (CartData) intent.getSerializableExtra("CartData"));
        } else if (intent.hasExtra("OrderSubmit")) {
            WeShopOrderSubmitView submit = new WeShopOrderSubmitView(this);
            host(submit);
            submit.setup(this, intent.getStringExtra("OrderSubmit"));
        } else if (intent.hasExtra("buyok")) {
            WeShopFinishView finish = new WeShopFinishView(this);
            host(finish);
            // Defaults used only when the extra is absent: "buyok" false and "toUID" 0.
            finish.setup(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
        } else if (intent.hasExtra("ContentShow")) {
            ContentShowView content = new ContentShowView(this);
            host(content);
            content.setup(this, actionItem, intent.getStringExtra("ContentShow"));
            // Set only here, so only an article screen gets an options menu.
            contentMenu = new ContentShowMenuHolder(content);
        } else if (intent.hasExtra("WebUrl")) {
            InnerWebView web = new InnerWebView(this);
            host(web);
            web.loadUrl(intent.getStringExtra("WebUrl"));
        } else if (intent.hasExtra("CommentList")) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            host(comments);
            comments.setup(this, actionItem);
        } else if (intent.hasExtra("OrderInfo")) {
            WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
            host(evaluation);
            evaluation.setup(this, actionItem, intent.getStringExtra("OrderInfo"));
        }
    }

    private void host(View view) {
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * One row per home item. Each row keeps its index, and selectItem looks the item up by that
     * index in main.getHomeItems() again, so both calls must give the same order.
     */
    private void fillSideMenu() {
        LinearLayout items = (LinearLayout) findViewById(R.id.base_side_items);
        ArrayList homeItems = main.getHomeItems();
        for (int i = 0; i < homeItems.size(); i++) {
            LabeledLayout row = new LabeledLayout(this, this);
            row.textView.setText(((ActionItem) homeItems.get(i)).name);
            row.container.setOnClickListener(new BaseActivityIndexClickListener(this, i));
            items.addView(row);
        }
    }

    public final void setHeaderTitle(String title) {
        titleView.setText(title);
    }

    /** Shows a detail page's title, and its actions in the menu bar. */
    public final void bindPerson(PersonInfo person) {
        // A null title leaves the menu bar's own title to setItems.
        setHeaderTitle(person.title);
        setActionItems(null, person.actionItems);
    }

    /** Fills the menu bar with the page's action items. */
    public final void setActionItems(String title, ArrayList items) {
        menuBar.setItems(this, items, title);
    }

    /**
     * Listeners are kept for the activity's whole life; none of these lists is ever emptied.
     */
    public final void addListener(ActivityResultListener listener) {
        resultListeners.add(listener);
    }

    public final void addListener(DetailCallback callback) {
        detailCallbacks.add(callback);
    }

    public final void addListener(LoadCallback callback) {
        loadCallbacks.add(callback);
    }

    public final void addListener(StateSaver saver) {
        stateSavers.add(saver);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every saver writes into the same bundle, so a saver that uses an earlier one's key
        // overwrites it.
        for (StateSaver saver : stateSavers) {
            saver.saveState(outState);
        }
    }

    /** Shows the image at the url behind the hosted view; none leaves the background as it is. */
    public final void applyBackground(final String url, View view) {
        // A null or empty url starts no thread and leaves the background as it is.
        if (url == null || url.equals("")) {
            return;
        }
        // The download runs off the main thread. Only setting the background is posted back
        // through the handler. A failure is logged and the background stays unchanged.
        new Thread(new Runnable() {
            public void run() {
                try {
                    final Bitmap image = HttpClient.downloadBitmap(BaseActivity.this, DialogHelper.buildImageUrl(BaseActivity.this, url, 0));
                    handler.post(new Runnable() {
                        public void run() {
                            container.setBackground(new BitmapDrawable(getResources(), image));
                        }
                    });
                } catch (Exception e) {
                    DialogHelper.logError("BaseActivity", url, e);
                }
            }
        }).start();
    }

    /** Back in front: the pages apply their data again and reload. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Detail callbacks run before load callbacks on every return to the front.
        for (DetailCallback callback : detailCallbacks) {
            callback.onComplete();
        }
        for (LoadCallback callback : loadCallbacks) {
            callback.onReload();
        }
    }

    /** A hosted article fills the options menu as it opens; other screens have none. */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (contentMenu != null) {
            contentMenu.updateMenu(menu);
        }
        // False keeps the options menu from showing at all.
        return contentMenu != null;
    }

    /** A swipe to the right that the hosted view lets go slides the side menu out. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The interceptor sees the event before the views do. Its result is not used, so it cannot
        // stop the event.
        if (touchInterceptor != null) {
            touchInterceptor.onInterceptTouch(event);
        }
        boolean handled = super.dispatchTouchEvent(event);
        // Checked after the views have handled the event. The swipe must cover a fifth of the
        // width, 216 px on a 1080 px screen. The views' answer is returned either way.
        if (slidingMenu.swiped(event, screenWidth / 5)) {
            openMenu();
        }
        return handled;
    }

    public static void setTouchInterceptor(BaseActivity activity, TouchInterceptor interceptor) {
        activity.touchInterceptor = interceptor;
    }

    /** Loads the page again, as its reload button does. */
    public static void reload(BaseActivity activity) {
        // Goes through the same click path as a tap on the reload button.
        activity.loadStateView.performClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterates a copy, so a listener may add listeners while the loop runs without a
        // ConcurrentModificationException.
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Slides the screen aside to show the side menu. */
    public final void openMenu() {
        slideMenu(true);
    }

    private void slideMenu(boolean open) {
        // Ignored while a slide is running or when the menu is already in the wanted state, so
        // repeated calls start no second slide.
        if (scrolling || menuOpen == open) {
            return;
        }
        // Set before the slide starts; the cover shows only while the menu is out, to catch the
        // closing touch.
        menuOpen = open;
        cover.setVisibility(open ? View.VISIBLE : View.GONE);
        // The panel slides four fifths of the width, 864 px on a 1080 px screen, in steps of 30
        // dp. A negative step slides it back.
        int distance = screenWidth * 4 / 5;
        int step = AppUtil.dipToPx(this, 30);
        new BaseActivityProgressTask(this).execute(distance, open ? step : -step);
    }

    /** Slides the bar of the page's action items out, when it shows. */
    public final void dismissPopups() {
        menuBar.collapse();
    }

    public static BaseMenuBar getMenuBar(BaseActivity activity) {
        return activity.menuBar;
    }

    /** A touch on the slid-aside screen closes the side menu. */
    public final void handleTouch() {
        slideMenu(false);
    }

    /** Launches the home item at the index from the side menu, closing the menu first if asked. */
    public final void selectItem(int index, boolean closeMenu) {
        if (closeMenu) {
            slideMenu(false);
        }
        // The index is the row's position from fillSideMenu.
        ActionLauncher.launch(this, (ActionItem) main.getHomeItems().get(index), null);
    }

    public static void scrollStep(BaseActivity activity, int distance) {
        // Steps add up: each call moves the panel by distance from where it is now.
        activity.panel.setTranslationX(activity.panel.getTranslationX() + distance);
    }

    public static void setScrolling(BaseActivity activity, boolean scrolling) {
        // While set, slideMenu ignores every call.
        activity.scrolling = scrolling;
    }

    public static ActionItem getActionItem(BaseActivity activity) {
        return activity.actionItem;
    }

    public static LayoutRelative getContainer(BaseActivity activity) {
        return activity.container;
    }
}
