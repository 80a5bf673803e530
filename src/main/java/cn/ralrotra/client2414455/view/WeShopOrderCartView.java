package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AddressClickListener;
import unnamed.AddressResultListener;
import unnamed.CartData;
import unnamed.CartDismissDialogListener;
import unnamed.CartEntry;
import unnamed.CartItemInfo;
import unnamed.CartLine;
import unnamed.CartSummaryAdapter;
import unnamed.CheckoutClickListener;
import unnamed.ConfirmClickListener;
import unnamed.Coupon;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderNote;

/**
 * The cart at checkout (230): each seller's row with its promotion and coupons, then its goods
 * with their quantities; the delivery address (picked from the list, 210, or the first one
 * added, 211), the freight to it, notes to the sellers and the total; submit makes the orders.
 */
public class WeShopOrderCartView extends LinearLayout {

    /** Each seller's notes, coupons and infos (the first one carries its id and freight). */
    public ArrayList sellerNotes = new ArrayList();
    public ArrayList coupons = new ArrayList();
    public ArrayList cartGroups = new ArrayList();
    /** A seller's infos (gifts) and coupon choices, by the group key of its row. */
    public HashMap infosByGroup = new HashMap();
    public HashMap couponsByGroup = new HashMap();

    private final Handler uiHandler = new Handler();
    private BaseActivity activity;
    private CartData cartData;
    private LoadingDialog loadingDialog;
    private OrderCartAdapter cartAdapter;
    private final ArrayList<CartLine> rows = new ArrayList<CartLine>();
    private final ArrayList<EditText> noteInputs = new ArrayList<EditText>();
    private long receiverId;
    private int lastReceiverId;
    private String sellerComments = "";
    private String couponParams = "";
    private double freight;
    private double goodsTotal;

    public WeShopOrderCartView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_order_cart, this);
    }

    public final void setup(BaseActivity activity, ActionItem item, CartData data) {
        this.activity = activity;
        cartData = data;
        loadingDialog = LoadingDialog.create(activity);
        LinearLayout notes = (LinearLayout) findViewById(R.id.cart_notes);
        for (int g = 0; g < data.sellers.size(); g++) {
            CartData.Seller seller = data.sellers.get(g);
            CartLine row = new CartLine();
            row.title = seller.name;
            row.sellerIndex = g;
            // A row counts as having a promotion if its promo text is not empty or it has any
            // coupons.
            row.hasPromo = !seller.promo.equals("") || seller.coupons.size() > 0;
            ArrayList<CartItemInfo> infos = new ArrayList<CartItemInfo>();
            // Runs at least once, so a seller without gifts still gets one info with an empty
            // name; showCouponChoices relies on infos.get(0).
            for (int i = 0; i == 0 || i < seller.gifts.size(); i++) {
                CartItemInfo info = new CartItemInfo(this);
                info.sellerId = seller.sellerId;
                info.label = seller.promo;
                info.name = i < seller.gifts.size() ? seller.gifts.get(i) : "";
                infos.add(info);
            }
            cartGroups.add(infos);
            infosByGroup.put(Integer.valueOf(g), infos);
            couponsByGroup.put(Integer.valueOf(g), seller.coupons);
            for (CartEntry entry : seller.coupons) {
                // Each coupon value must parse as a number; one that does not throws, and setup
                // stops there.
                coupons.add(new Coupon(entry.id, seller.sellerId, Double.parseDouble(entry.value)));
            }
            OrderNote note = new OrderNote(this);
            note.sellerId = seller.sellerId;
            sellerNotes.add(note);
            EditText input = new EditText(activity);
            input.setHint(activity.getString(R.string.cart_note_hint, seller.name));
            notes.addView(input);
            noteInputs.add(input);
            rows.add(row);
            // Each seller's row comes just before its goods; showTotal and getCountParams depend
            // on that order.
            rows.addAll(seller.goods);
        }
        cartAdapter = new OrderCartAdapter(this, rows, activity);
        ((ListView) findViewById(R.id.cart_list)).setAdapter(cartAdapter);
        findViewById(R.id.cart_address).setOnClickListener(new AddressClickListener(this));
        findViewById(R.id.cart_submit).setOnClickListener(new CheckoutClickListener(this));
        View more = findViewById(R.id.cart_more);
        // The extra button shows only when the cart data carries an action.
        more.setVisibility(data.action == null ? GONE : VISIBLE);
        if (data.action != null) {
            ((TextView) more).setText(data.action.name);
            more.setOnClickListener(new ConfirmClickListener(this));
        }
        AddressResultListener addressListener = new AddressResultListener(this);
        activity.addListener(addressListener);
        // The first total has no freight; it changes once an address is applied.
        showTotal(this);
        if (data.receiver != null) {
            // The default address comes in as a picked one would, so its freight is counted.
            addressListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", data.receiver));
        }
    }

    /** Counts the goods, each seller's subtotal, the chosen coupons and the freight into the total. */
    public static void showTotal(WeShopOrderCartView view) {
        double total = 0;
        double subtotal = 0;
        CartLine seller = null;
        for (CartLine row : view.rows) {
            // A row without a name is a seller's row. The seller row always comes first, so seller
            // is set before any goods row adds to it.
            if (row.name == null) {
                seller = row;
                seller.count = 0;
                subtotal = 0;
            } else {
                seller.count += row.count;
                subtotal += row.price * row.count;
                total += row.price * row.count;
            }
            // This is written after every row, so a seller with no goods shows a subtotal of 0.00.
            seller.subtotal = getPricePrefix(view) + String.format("%.2f", subtotal);
        }
        view.goodsTotal = total;
        // For example, goods of 2 × 10.00 and 1 × 5.50 make 25.50. With a 5.00 coupon and 8.00
        // freight the total shows 28.50.
        view.getTotalTextView().setText(getTotalPrefix(view)
                + String.format("%.2f", total - getDiscount(view) + view.freight));
    }

    private TextView getTotalTextView() {
        return (TextView) findViewById(R.id.cart_total);
    }

    /** Shows a seller's coupon choices; the chosen one goes with the order. */
    public static void showCouponChoices(final WeShopOrderCartView view, int key, List infos, final ArrayList entries) {
        new AlertDialog.Builder(view.activity).setTitle(((CartItemInfo) infos.get(0)).label)
                .setAdapter(new CartSummaryAdapter(view, view.activity, entries), (dialog, which) -> {
                    for (int i = 0; i < entries.size(); i++) {
                        CartEntry entry = (CartEntry) entries.get(i);
                        // Only the tapped entry stays chosen; the seller's other entries are
                        // unchosen.
                        entry.selected = i == which;
                        for (Object coupon : view.coupons) {
                            // Every coupon with a matching id follows the entry's choice,
                            // whichever seller it is listed under.
                            if (((Coupon) coupon).couponId == entry.id) {
                                ((Coupon) coupon).selected = entry.selected;
                            }
                        }
                    }
                    showTotal(view);
                    view.cartAdapter.notifyDataSetChanged();
                }).setNegativeButton(R.string.close, new CartDismissDialogListener(view)).show();
    }

    /** Marks the coupon of the id as chosen (-1: a surprise gift, no coupon). */
    public static void selectCoupon(WeShopOrderCartView view, int couponId) {
        // This only sets coupons as chosen and never unchooses one, so earlier choices stay
        // counted in the discount.
        for (Object coupon : view.coupons) {
            if (((Coupon) coupon).couponId == couponId) {
                ((Coupon) coupon).selected = true;
            }
        }
    }

    /** Lists the names of the promotion's gifts in the row's box. */
    public final void showGiftNames(List infos, LinearLayout box) {
        // Clears the old names first, so showing the box again does not repeat them.
        box.removeAllViews();
        for (Object info : infos) {
            TextView name = new TextView(activity);
            name.setText(((CartItemInfo) info).name);
            box.addView(name);
        }
    }

    /** The price prefix. */
    public static String getPricePrefix(WeShopOrderCartView view) {
        return view.activity.getString(R.string.cart_price_prefix);
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static LoadingDialog getLoadingDialog(WeShopOrderCartView view) {
        return view.loadingDialog;
    }

    public static Handler getUiHandler(WeShopOrderCartView view) {
        return view.uiHandler;
    }

    public static CartData getCartData(WeShopOrderCartView view) {
        return view.cartData;
    }

    public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
        ActionLauncher.showError(activity, message, null);
    }

    public static TextView getContactText(WeShopOrderCartView view) {
        return (TextView) view.findViewById(R.id.cart_contact);
    }

    public static TextView getAddressText(WeShopOrderCartView view) {
        return (TextView) view.findViewById(R.id.cart_address_text);
    }

    public static View getEmptyAddressView(WeShopOrderCartView view) {
        return view.findViewById(R.id.cart_address_empty);
    }

    public static void setReceiverId(WeShopOrderCartView view, long id) {
        view.receiverId = id;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    public static int getLastReceiverId(WeShopOrderCartView view) {
        return view.lastReceiverId;
    }

    public static void setLastReceiverId(WeShopOrderCartView view, int id) {
        view.lastReceiverId = id;
    }

    public static String getCartId(WeShopOrderCartView view) {
        return view.cartData.cartId;
    }

    /** The goods' counts as the submit sends them ahead: "&Count_<ItemID>=N" each. */
    public static String getCountParams(WeShopOrderCartView view) {
        // Seller rows add nothing. Item 7 × 2 and item 9 × 1 give "&Count_7=2&Count_9=1", and a
        // cart with no goods gives "".
        String counts = "";
        for (CartLine row : view.rows) {
            counts += row.name == null ? "" : "&Count_" + row.itemId + "=" + row.count;
        }
        return counts;
    }

    public static ArrayList<EditText> getNoteInputs(WeShopOrderCartView view) {
        return view.noteInputs;
    }

    /** Starts the submit's parameters afresh, so a second try sends them once. */
    public static void clearParams(WeShopOrderCartView view) {
        view.sellerComments = "";
        view.couponParams = "";
    }

    public static void appendSellerComment(WeShopOrderCartView view, String param) {
        // Params are added in the order given, with nothing put between them.
        view.sellerComments += param;
    }

    public static void appendCouponParam(WeShopOrderCartView view, String param) {
        view.couponParams += param;
    }

    public static String getSellerComments(WeShopOrderCartView view) {
        return view.sellerComments;
    }

    public static String getCouponParams(WeShopOrderCartView view) {
        return view.couponParams;
    }

    public static void setFreight(WeShopOrderCartView view, double freight) {
        view.freight = freight;
    }

    public static double getFreight(WeShopOrderCartView view) {
        return view.freight;
    }

    public static double getGoodsTotal(WeShopOrderCartView view) {
        return view.goodsTotal;
    }

    /** The chosen coupons' values. */
    public static double getDiscount(WeShopOrderCartView view) {
        // Sums only the chosen coupons, so coupons of 5.00 and 3.00 give 8.00; with none chosen
        // the discount is 0.
        double discount = 0;
        for (Object coupon : view.coupons) {
            discount += ((Coupon) coupon).selected ? ((Coupon) coupon).value : 0;
        }
        return discount;
    }

    public static TextView getTotalText(WeShopOrderCartView view) {
        return view.getTotalTextView();
    }

    public static String getTotalPrefix(WeShopOrderCartView view) {
        return view.activity.getString(R.string.cart_total_prefix);
    }

    public static OrderCartAdapter getCartAdapter(WeShopOrderCartView view) {
        return view.cartAdapter;
    }
}
