package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.JsAlertChromeClient;
import unnamed.PhoneDialListener;
import unnamed.ShopDetailUpdater;
import unnamed.ShopItem;

/**
 * A nearby shop's detail: its picture, name, hours, address, phone (a tap dials it), price and
 * description, and its web page below.
 */
public class WeShopAroundDetailView extends LinearLayout {

    private BaseActivity activity;
    private final Handler uiHandler = new Handler();
    private ShopItem shopItem;

    public WeShopAroundDetailView(Context context) {
        super(context);
        // The layout is in place from construction, so the view lookups below work before bind.
        inflate(context, R.layout.around_detail, this);
    }

    public final void bind(BaseActivity activity, ShopItem shop) {
        this.activity = activity;
        this.shopItem = shop;
        WebView web = getWebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new AroundDetailWebViewClient(this));
        web.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
        web.setDownloadListener(new AroundDetailDownloadListener(this));
        // The tap dials from the shop given to bind.
        getPhoneView(this).setOnClickListener(new PhoneDialListener(this, shop));
        // The fields are filled by a posted task, so only after bind returns, on the thread that
        // built the view.
        uiHandler.post(new ShopDetailUpdater(this));
    }

    /**
     * Null until bind.
     */
    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopAroundDetailView view) {
        return view.uiHandler;
    }

    public static ShopItem getShopItem(WeShopAroundDetailView view) {
        return view.shopItem;
    }

    /**
     * Each lookup searches the layout again; no view is kept.
     */
    public static ImageView getImageView(WeShopAroundDetailView view) {
        return (ImageView) view.findViewById(R.id.around_detail_image);
    }

    public static TextView getNameView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_name);
    }

    public static TextView getHoursView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_hours);
    }

    public static TextView getAddressView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_address);
    }

    public static TextView getDescView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_desc);
    }

    public static TextView getPhoneView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_phone);
    }

    public static TextView getPriceView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_price);
    }

    public static TextView getDiscountView(WeShopAroundDetailView view) {
        return (TextView) view.findViewById(R.id.around_detail_discount);
    }

    public static WebView getWebView(WeShopAroundDetailView view) {
        return (WebView) view.findViewById(R.id.around_detail_web);
    }
}
