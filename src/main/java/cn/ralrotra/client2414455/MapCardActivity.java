package cn.ralrotra.client2414455;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionLauncher;
import unnamed.AppUtil;
import unnamed.DialogHelper;
import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdateTask;

/**
 * The card of the merchant that the launching item's SourceID names, loaded from the server;
 * tapping the phone row dials it.
 */
public class MapCardActivity extends BaseActivity {

    private ImageView logoView;
    private TextView titleView;
    private TextView productNameView;
    private TextView phoneView;
    private TextView rewardNameView;
    private RelativeLayout dialLayout;
    private MapCard card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card goes into BaseActivity's container, full width and as tall as its content.
        getContainer(this).addView(new MapCardLayout(this, this), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Loads the card, then shows it; a card that didn't come shows why. */
    public static void startLoading(final MapCardActivity activity) {
        // The load runs on its own thread, because Android forbids network calls on the main
        // thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    MapCard card = DialogHelper.loadMapCard(activity, getActionItem(activity).sourceId);
                    // A failed status shows the server's message. The card is not stored, so
                    // getCard keeps what it had, null on the first try.
                    if (!card.status.success) {
                        ActionLauncher.showError(activity, card.status.message, card.status);
                        return;
                    }
                    // The card is stored before the post, so the task posted to the handler finds
                    // it through getCard.
                    activity.card = card;
                    activity.handler.post(new MapCardUpdateTask(activity));
                } catch (Exception e) {
                    // Any exception lands here, including a null card or a missing action item,
                    // and shows the generic retry message with no status.
                    ActionLauncher.showError(activity, activity.getString(R.string.error_connect_retry), null);
                }
            }
        }).start();
    }

    public static MapCard getCard(MapCardActivity activity) {
        return activity.card;
    }

    /**
     * Width and height are both 60 dp, so the logo stays square at any screen density.
     */
    public static int getImageWidth(MapCardActivity activity) {
        return AppUtil.dipToPx(activity, 60);
    }

    public static int getImageHeight(MapCardActivity activity) {
        return AppUtil.dipToPx(activity, 60);
    }

    public static ImageView getLogoView(MapCardActivity activity) {
        return activity.logoView;
    }

    public static void setLogoView(MapCardActivity activity, ImageView view) {
        activity.logoView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view) {
        activity.titleView = view;
    }

    public static TextView getProductNameView(MapCardActivity activity) {
        return activity.productNameView;
    }

    public static void setProductNameView(MapCardActivity activity, TextView view) {
        activity.productNameView = view;
    }

    public static TextView getPhoneView(MapCardActivity activity) {
        return activity.phoneView;
    }

    public static void setPhoneView(MapCardActivity activity, TextView view) {
        activity.phoneView = view;
    }

    public static TextView getRewardNameView(MapCardActivity activity) {
        return activity.rewardNameView;
    }

    public static void setRewardNameView(MapCardActivity activity, TextView view) {
        activity.rewardNameView = view;
    }

    public static RelativeLayout getDialLayout(MapCardActivity activity) {
        return activity.dialLayout;
    }

    public static void setDialLayout(MapCardActivity activity, RelativeLayout view) {
        activity.dialLayout = view;
    }
}
