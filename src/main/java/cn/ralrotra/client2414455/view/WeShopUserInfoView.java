package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import unnamed.ActionClickListener2;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FilterClickListener;
import unnamed.FilterEightClickListener;
import unnamed.FilterFiveClickListener;
import unnamed.FilterFourClickListener;
import unnamed.FilterThreeClickListener;
import unnamed.ItemActionClickListener;
import unnamed.LoadAvatarTask;
import unnamed.OpenOptionListListener;
import unnamed.OrderCountLoader;
import unnamed.RequestClickListener;
import unnamed.ShopSection;
import unnamed.UserInfo;
import unnamed.UserInfoResponse;
import unnamed.UserInfoResultListener;

/**
 * The account page: the user's avatar, my orders by state with their counts, my home page, the
 * option list and, when the user keeps a shop, the shop's blocks.
 */
public class WeShopUserInfoView extends LinearLayout {

    private final Handler handler = new Handler();
    private BaseActivity activity;
    private ActionItem item;
    private UserInfo userInfo;
    private UserInfoResponse.ShopData shopData;
    private int actionType;
    /**
     * One slot for each of the five count views, in the order of the ids in setup; the five static
     * getters read slots 0 to 4.
     */
    private final TextView[] counts = new TextView[5];

    public WeShopUserInfoView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_userinfo, this);
    }

    /**
     * info, info.user and info.shopData are all dereferenced here, so none may be null;
     * info.shopData.shop may be null.
     */
    public final void setup(BaseActivity activity, ActionItem item, UserInfoResponse info) {
        this.activity = activity;
        this.item = item;
        userInfo = info.user;
        shopData = info.shopData;
        ((TextView) findViewById(R.id.wsuser_name)).setText(userInfo.name);
        // This order fixes the slots: getFirstCountView returns wsuser_count3 and
        // getFifthCountView returns wsuser_count8. Change both together.
        int[] ids = { R.id.wsuser_count3, R.id.wsuser_count4, R.id.wsuser_count5, R.id.wsuser_count6, R.id.wsuser_count8 };
        for (int i = 0; i < 5; i++) {
            counts[i] = (TextView) findViewById(ids[i]);
        }
        findViewById(R.id.wsuser_filter3).setOnClickListener(new FilterThreeClickListener(this));
        findViewById(R.id.wsuser_filter4).setOnClickListener(new FilterFourClickListener(this));
        findViewById(R.id.wsuser_filter5).setOnClickListener(new FilterFiveClickListener(this));
        findViewById(R.id.wsuser_filter6).setOnClickListener(new FilterClickListener(this));
        findViewById(R.id.wsuser_filter8).setOnClickListener(new FilterEightClickListener(this));
        findViewById(R.id.wsuser_cart).setOnClickListener(new RequestClickListener(this));
        findViewById(R.id.wsuser_home).setOnClickListener(new ActionClickListener2(this, 200009));
        findViewById(R.id.wsuser_options).setOnClickListener(new OpenOptionListListener(this));
        activity.addListener(new UserInfoResultListener(this));
        // The shop block is made visible and filled only when the user keeps a shop; otherwise it
        // keeps its visibility from the layout.
        if (shopData.shop != null) {
            getShopLayout(this).setVisibility(VISIBLE);
            showShop(shopData.shop, shopData.shop.details);
        }
        // Posted, so the avatar load runs after setup returns, on the looper of the thread that
        // built this view.
        handler.post(new LoadAvatarTask(this));
        // Shows the loading view and starts the order count load on its own thread.
        reload(this);
    }

    /** The shop's name, then a row a block that opens the block's first item. */
    public final void showShop(UserInfoResponse.Shop shop, ArrayList<ShopSection> details) {
        LinearLayout layout = getShopLayout(this);
        // Cleared first, so a second call replaces the rows instead of appending to them.
        layout.removeAllViews();
        // Inflated with no root, so the row has no parent and addView can take it.
        TextView title = (TextView) inflate(activity, R.layout.text_row, null);
        title.setText(shop.name);
        layout.addView(title);
        for (ShopSection section : details) {
            TextView row = (TextView) inflate(activity, R.layout.text_row, null);
            row.setText(section.name);
            // A block with no items still gets a row, but one that does nothing when tapped;
            // section.content must not be null.
            if (!section.content.items.isEmpty()) {
                row.setOnClickListener(new ItemActionClickListener(this, section));
            }
            layout.addView(row);
        }
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopUserInfoView v) {
        return v.handler;
    }

    public static View getLoadingView(WeShopUserInfoView v) {
        return v.findViewById(R.id.wsuser_loading);
    }

    public static TextView getFirstCountView(WeShopUserInfoView v) {
        return v.counts[0];
    }

    public static TextView getSecondCountView(WeShopUserInfoView v) {
        return v.counts[1];
    }

    public static TextView getThirdCountView(WeShopUserInfoView v) {
        return v.counts[2];
    }

    public static TextView getFourthCountView(WeShopUserInfoView v) {
        return v.counts[3];
    }

    public static TextView getFifthCountView(WeShopUserInfoView v) {
        return v.counts[4];
    }

    /** Keeps the type of the action last launched from here, which the result listener reads. */
    public static void setActionType(WeShopUserInfoView v, int actionType) {
        v.actionType = actionType;
    }

    public static int getActionType(WeShopUserInfoView v) {
        return v.actionType;
    }

    /** Loads the order counts again. */
    public static void reload(WeShopUserInfoView v) {
        // The loading view is shown before the thread starts, so it is up for the whole load.
        getLoadingView(v).setVisibility(VISIBLE);
        new Thread(new OrderCountLoader(v)).start();
    }

    public static void showError(WeShopUserInfoView v, BaseActivity activity, String message) {
        // The status is null because this message does not come from a server reply.
        ActionLauncher.showError(activity, message, null);
    }

    public static UserInfoResponse.ShopData getShopData(WeShopUserInfoView v) {
        return v.shopData;
    }

    public static void setShopData(WeShopUserInfoView v, UserInfoResponse.ShopData shopData) {
        v.shopData = shopData;
    }

    public static LinearLayout getShopLayout(WeShopUserInfoView v) {
        return (LinearLayout) v.findViewById(R.id.wsuser_shop);
    }

    public static UserInfo getUserInfo(WeShopUserInfoView v) {
        return v.userInfo;
    }

    public static ImageView getAvatarView(WeShopUserInfoView v) {
        return (ImageView) v.findViewById(R.id.wsuser_avatar);
    }

    /** One step of the page's sliding animation (ProgressAnimationTask): moves it aside by the distance. */
    public static void setProgress(WeShopUserInfoView v, int distance) {
        // Adds to the current offset, so the steps add up: three steps of 20 move the view 60 px,
        // and a negative distance moves it back.
        v.setTranslationX(v.getTranslationX() + distance);
    }

    /** "1" when the launching item's param asks the option list to hide the account row, else "0". */
    public static String getHideAccount(WeShopUserInfoView v) {
        // This is a substring test, so any param that contains the text counts; the default ""
        // gives "0".
        return v.item.actionParam.contains("HideAccount=1") ? "1" : "0";
    }
}
