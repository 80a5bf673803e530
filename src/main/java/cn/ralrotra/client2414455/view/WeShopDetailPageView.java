package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MyBorderTextView;
import cn.ralrotra.client2414455.component.MyGallery;
import cn.ralrotra.client2414455.component.MyRange;

import java.util.ArrayList;

import unnamed.*;

/**
 * A product's page: the gallery, the spec and size pick with stock, price and quantity, cart,
 * buy and favourite, the shop's links, and the tabs of comments, description and users' pictures.
 */
public class WeShopDetailPageView extends LinearLayout {

    private BaseActivity activity;
    private ActionItem item;
    private Detail detail;
    private LoadingDialog loadingDialog;
    private MyGallery gallery;
    private boolean reverse;
    private boolean userScrolled;
    private View expandView;
    private View arrowView;
    /** True while the sku panel is folded away. */
    private Boolean folded = Boolean.TRUE;
    private boolean animating;
    private MyBorderTextView[] specButtons;
    private MyBorderTextView[] sizeButtons;
    /**
     * -1 means nothing chosen; bind resets these three because it rebuilds the buttons they index.
     */
    private int specIndex = -1;
    private int sizeIndex = -1;
    private long skuId = -1;
    private double unitPrice;
    private TextView selectedText;
    private TextView totalPriceText;
    private MyRange quantityPicker;
    private TextView cartBadge;
    private TextView favoriteText;
    private EditText commentInput;
    private ListView commentListView;
    private BaseAdapter commentAdapter;
    private View emptyLayout;
    private TextView emptyText;
    private String replyPrefix;
    private long replyUserId;
    private long replyCommentId;
    private AsyncTask detailTask;
    private AsyncTask commentTask;
    private Thread scroll;
    private final TextView[] tabs = new TextView[3];
    private final View[] tabContents = new View[3];

    public WeShopDetailPageView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_detail, this);
        setId(R.id.detail_page);
    }

    public final void setup(BaseActivity activity, ActionItem item, Detail detail) {
        this.activity = activity;
        this.item = item;
        loadingDialog = LoadingDialog.create(activity);
        gallery = (MyGallery) findViewById(R.id.detail_gallery);
        gallery.setOnItemClickListener(new WeShopAlbumItemListener(this));
        BaseActivity.setTouchInterceptor(activity, new TouchInterceptListener(this));
        expandView = findViewById(R.id.detail_expand);
        arrowView = findViewById(R.id.detail_arrow);
        arrowView.setOnClickListener(new WeShopExpandClickListener(this));
        selectedText = (TextView) findViewById(R.id.detail_selected);
        totalPriceText = (TextView) findViewById(R.id.detail_total);
        quantityPicker = (MyRange) findViewById(R.id.detail_quantity);
        MyRange.setTextChangeListener(quantityPicker, new QuantityChangeListener(this));
        cartBadge = (TextView) findViewById(R.id.detail_cart_badge);
        cartBadge.setOnClickListener(new ProductActionClickListener(this));
        favoriteText = (TextView) findViewById(R.id.detail_favorite);
        favoriteText.setOnClickListener(new ProductFavoriteClickListener(this));
        commentInput = (EditText) findViewById(R.id.detail_comment_input);
        commentListView = (ListView) findViewById(R.id.detail_comment_layout);
        emptyLayout = findViewById(R.id.detail_empty_layout);
        emptyText = (TextView) findViewById(R.id.detail_empty_text);
        commentListView.setEmptyView(emptyLayout);
        findViewById(R.id.detail_comment_send).setOnClickListener(new CommentSendClickListener(this));
        findViewById(R.id.detail_add_cart).setOnClickListener(new ExpandToggleClickListener(this));
        findViewById(R.id.detail_buy).setOnClickListener(new DetailToggleClickListener(this));
        findViewById(R.id.detail_pictures).setOnClickListener(new PicturesClickListener(this));
        findViewById(R.id.detail_action).setOnClickListener(new DetailActionClickListener(this));
        findViewById(R.id.detail_shop).setOnClickListener(new NetworkCheckedClickListener(this));
        findViewById(R.id.detail_shop_home).setOnClickListener(new ShopIdClickListener(this));
        findViewById(R.id.detail_owner).setOnClickListener(new HomepageClickListener(this));
        findViewById(R.id.detail_manager).setOnClickListener(new StoreClickListener(this));
        int[] tabIds = { R.id.detail_tab_0, R.id.detail_tab_1, R.id.detail_tab_2 };
        int[] contentIds = { R.id.detail_tab_content_0, R.id.detail_tab_content_1, R.id.detail_tab_content_2 };
        // The tab and content arrays have to be filled before bind, which writes into contents 1
        // and 2.
        for (int i = 0; i < 3; i++) {
            tabs[i] = (TextView) findViewById(tabIds[i]);
            tabContents[i] = findViewById(contentIds[i]);
        }
        tabs[0].setOnClickListener(new FirstTabClickListener(this));
        tabs[1].setOnClickListener(new WeShopTabFirstListener(this));
        tabs[2].setOnClickListener(new WeShopTabSecondListener(this));
        // With no goods in the cart the badge keeps the visibility the layout gives it.
        if (MyApplication.cartCount > 0) {
            cartBadge.setVisibility(View.VISIBLE);
            // Built as a String, because setText with an int would take the count as a resource
            // id.
            cartBadge.setText("" + MyApplication.cartCount);
        }
        bind(detail);
        // Runs after bind, so the comments tab is the one showing first.
        setTab(0);
        activity.addListener(new WeShopDetailLoader(this, new DetailDataSource(detail.itemId)));
        scroll = new Thread(new WeShopAutoScrollTask(this));
        // A daemon thread does not keep the process alive; it is also interrupted when the page
        // leaves the window.
        scroll.setDaemon(true);
        scroll.start();
    }

    /** The gallery's auto-scroll ends with the page. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scroll.interrupt();
    }

    /** Shows the product's data, as loaded at the start or again. */
    public final void bind(Detail detail) {
        this.detail = detail;
        Product product = detail.product;
        activity.setHeaderTitle(product.title);
        ((TextView) findViewById(R.id.detail_title)).setText(product.title);
        ((TextView) findViewById(R.id.detail_price)).setText(product.sku.priceRange.currency + product.sku.priceRange.basePrice);
        ((TextView) findViewById(R.id.detail_action)).setText(product.actionItem.name);
        ((TextView) findViewById(R.id.detail_shop)).setText(detail.shop.name);
        ((TextView) tabContents[1]).setText(product.description);
        gallery.setAdapter(new ImageGalleryAdapter(this, detail.goods.pictures));
        favoriteText.setText(product.favorite.favorited ? R.string.favorite_on : R.string.favorite_add);
        // The rows are rebuilt on every bind, so indices from the old buttons would point past the
        // new arrays.
        specButtons = buttons(R.id.detail_specs, product.sku.specs, new SpecSelectClickListener(this));
        sizeButtons = buttons(R.id.detail_sizes, product.sku.sizes, new SkuSelectClickListener(this));
        specIndex = -1;
        sizeIndex = -1;
        skuId = -1;
        // The base price stands until a sku is picked; "12.50" gives 12.5, and text that is not a
        // number throws NumberFormatException.
        unitPrice = Double.parseDouble(product.sku.priceRange.basePrice);
        quantityPicker.setMax(99999);
        LinearLayout recommend = (LinearLayout) findViewById(R.id.detail_recommend);
        // Cleared first, so binding again does not add a second set of links.
        recommend.removeAllViews();
        View.OnClickListener[] links = { new ShopItemClickListener0(this), new ShopItemClickListener1(this),
                new ShopItemClickListener2(this) };
        // At most three links, one listener each; a shop with fewer items gets fewer links.
        for (int i = 0; i < detail.shopItems.size() && i < 3; i++) {
            TextView link = new TextView(activity);
            link.setPadding(8, 8, 8, 8);
            link.setText(detail.shopItems.get(i).name);
            link.setOnClickListener(links[i]);
            recommend.addView(link);
        }
        ((GridView) tabContents[2]).setAdapter(new WeShopPicAdapter(this, detail.userPics));
        showComments(detail.history.items);
        // Posted, because before layout getHeight is 0 and a folded panel would not move out of
        // view.
        expandView.post(new Runnable() {
            public void run() {
                // Folded moves the panel down by its full height; unfolded shows it in place.
                expandView.setTranslationY(folded.booleanValue() ? expandView.getHeight() : 0);
            }
        });
    }

    private MyBorderTextView[] buttons(int rowId, ArrayList<String> names, View.OnClickListener listener) {
        LinearLayout row = (LinearLayout) findViewById(rowId);
        // Cleared so a rebind replaces the buttons instead of adding to them; an empty name list
        // leaves the row empty.
        row.removeAllViews();
        MyBorderTextView[] buttons = new MyBorderTextView[names.size()];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new MyBorderTextView(activity);
            buttons[i].setText(names.get(i));
            buttons[i].setOnClickListener(listener);
            row.addView(buttons[i]);
        }
        return buttons;
    }

    /** Shows the latest comments; the list's empty view says when there are none. */
    public final void showComments(ArrayList items) {
        // Kept in the detail, so whatever reads detail.history later sees these comments.
        detail.history.items = items;
        commentAdapter = new DetailItemAdapter(this, items);
        commentListView.setAdapter(commentAdapter);
    }

    /** Shows tab 0 (comments), 1 (description) or 2 (users' pictures). */
    public final void setTab(int index) {
        for (int i = 0; i < 3; i++) {
            // An index outside 0 to 2 hides every tab's content.
            tabContents[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            // Both colours are fully opaque ARGB values; the chosen tab gets 0xFFFF6600, the rest
            // 0xFF333333.
            tabs[i].setTextColor(i == index ? 0xFFFF6600 : 0xFF333333);
        }
    }

    /** Enables the sizes that are sold in the chosen spec. */
    public static void refreshSkus(WeShopDetailPageView view) {
        Product.Sku sku = view.detail.product.sku;
        for (int i = 0; i < view.sizeButtons.length; i++) {
            // skus is one flat table by spec then size: with 3 sizes, spec 1 and size 2 are at 1 *
            // 3 + 2 = 5. A null entry is a size not sold. specIndex must be 0 or more, or the
            // index is negative and throws.
            view.sizeButtons[i].setEnabled(sku.skus[view.specIndex * sku.sizes.size() + i] != null);
        }
    }

    /** Shows the message in a dialog; safe to call from any thread. */
    public static void showMessage(final WeShopDetailPageView view, final BaseActivity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
                        .setPositiveButton(R.string.dialog_close, new DialogDismissListener(view)).show();
            }
        });
    }

    /** Moves the sku panel up by the offset, or down for a negative one. */
    public static void scrollExpandView(WeShopDetailPageView view, int offset) {
        // Subtracting moves the panel up: a translation of 300 with offset 100 becomes 200.
        view.expandView.setTranslationY(view.expandView.getTranslationY() - offset);
    }
    public static BaseActivity getActivity(WeShopDetailPageView view) { return view.activity; }
    public static Handler getHandler(WeShopDetailPageView view) { return view.activity.handler; }
    public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) { return view.loadingDialog; }
    public static Detail getDetail(WeShopDetailPageView view) { return view.detail; }
    public static Product getProduct(WeShopDetailPageView view) { return view.detail.product; }

    /** The item that opened the page, which its reload asks for again. */
    public static ActionItem getItem(WeShopDetailPageView view) { return view.item; }
    public static long getItemId(WeShopDetailPageView view) { return view.detail.itemId; }
    public static ActionItem getBuyAction(WeShopDetailPageView view) { return view.detail.buyAction; }
    public static int getSpecIndex(WeShopDetailPageView view) { return view.specIndex; }
    public static void setSpecIndex(WeShopDetailPageView view, int index) { view.specIndex = index; }
    public static int getSizeIndex(WeShopDetailPageView view) { return view.sizeIndex; }
    public static void setSizeIndex(WeShopDetailPageView view, int index) { view.sizeIndex = index; }
    public static long getSkuId(WeShopDetailPageView view) { return view.skuId; }
    public static void setSkuId(WeShopDetailPageView view, long skuId) { view.skuId = skuId; }
    public static double getUnitPrice(WeShopDetailPageView view) { return view.unitPrice; }
    public static void setUnitPrice(WeShopDetailPageView view, double price) { view.unitPrice = price; }
    public static MyBorderTextView[] getSpecButtons(WeShopDetailPageView view) { return view.specButtons; }
    public static MyBorderTextView[] getSizeButtons(WeShopDetailPageView view) { return view.sizeButtons; }
    public static TextView getSelectedText(WeShopDetailPageView view) { return view.selectedText; }
    public static TextView getTotalPriceText(WeShopDetailPageView view) { return view.totalPriceText; }
    public static MyRange getQuantityPicker(WeShopDetailPageView view) { return view.quantityPicker; }
    public static Boolean isFolded(WeShopDetailPageView view) { return view.folded; }
    public static void setFolded(WeShopDetailPageView view, Boolean folded) { view.folded = folded; }
    public static boolean isAnimating(WeShopDetailPageView view) { return view.animating; }
    public static void setAnimating(WeShopDetailPageView view, boolean animating) { view.animating = animating; }
    public static View getExpandView(WeShopDetailPageView view) { return view.expandView; }
    public static View getArrowView(WeShopDetailPageView view) { return view.arrowView; }
    public static MyGallery getGallery(WeShopDetailPageView view) { return view.gallery; }
    public static boolean hasGallery(WeShopDetailPageView view) { return view.gallery != null; }
    public static boolean isReverse(WeShopDetailPageView view) { return view.reverse; }
    public static void setReverse(WeShopDetailPageView view, boolean reverse) { view.reverse = reverse; }
    public static void setUserScrolled(WeShopDetailPageView view, boolean userScrolled) { view.userScrolled = userScrolled; }
    public static TextView getCartBadge(WeShopDetailPageView view) { return view.cartBadge; }
    public static TextView getFavoriteText(WeShopDetailPageView view) { return view.favoriteText; }
    public static EditText getCommentInput(WeShopDetailPageView view) { return view.commentInput; }
    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) { return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE); }
    public static String getReplyPrefix(WeShopDetailPageView view) { return view.replyPrefix; }
    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) { view.replyPrefix = prefix; }
    public static long getReplyUserId(WeShopDetailPageView view) { return view.replyUserId; }
    public static void setReplyUserId(WeShopDetailPageView view, long userId) { view.replyUserId = userId; }
    public static long getReplyCommentId(WeShopDetailPageView view) { return view.replyCommentId; }
    public static void setReplyCommentId(WeShopDetailPageView view, long commentId) { view.replyCommentId = commentId; }
    public static ListView getCommentListView(WeShopDetailPageView view) { return view.commentListView; }
    public static BaseAdapter getCommentAdapter(WeShopDetailPageView view) { return view.commentAdapter; }
    public static void setCommentAdapter(WeShopDetailPageView view, BaseAdapter adapter) { view.commentAdapter = adapter; }
    public static View getEmptyLayout(WeShopDetailPageView view) { return view.emptyLayout; }
    public static TextView getEmptyText(WeShopDetailPageView view) { return view.emptyText; }
    public static AsyncTask getDetailTask(WeShopDetailPageView view) { return view.detailTask; }
    public static void setDetailTask(WeShopDetailPageView view, AsyncTask task) { view.detailTask = task; }
    public static AsyncTask getCommentTask(WeShopDetailPageView view) { return view.commentTask; }
    public static void setCommentTask(WeShopDetailPageView view, AsyncTask task) { view.commentTask = task; }
}
