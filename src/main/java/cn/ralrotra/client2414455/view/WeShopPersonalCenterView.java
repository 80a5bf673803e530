package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import unnamed.ActionItem;
import unnamed.HomePageResult;
import unnamed.PersonalCenterHost;
import unnamed.PersonalCenterItem;
import unnamed.PersonalCenterLoader;

/** A user's personal centre (200009): the user's items, each opening its action, and the favourites count. */
public class WeShopPersonalCenterView extends LinearLayout {

    private final Handler handler = new Handler();
    private BaseActivity activity;
    private HomePageResult page;
    private boolean actionPending;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_personal_center, this);
    }

    public final void bind(BaseActivity activity, ActionItem item, HomePageResult page) {
        this.activity = activity;
        this.page = page;
        // Must come after activity and page are set, since showState reads both.
        showState(this);
        // Keeping the page among my favourites; once kept, the button does nothing more.
        getFavoriteButton(this).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Once the page is kept, a tap starts no loader. Before that, each tap starts a
                // new thread.
                if (!getPage(WeShopPersonalCenterView.this).favorited) {
                    new Thread(new PersonalCenterLoader(WeShopPersonalCenterView.this)).start();
                }
            }
        });
        LinearLayout items = (LinearLayout) findViewById(R.id.wspc_items);
        PersonalCenterHost host = new PersonalCenterHost(activity, this);
        // Rows are appended in the order of page.items and the container is not cleared, so a
        // second bind adds a second set. An empty list adds no rows.
        for (PersonalCenterItem entry : page.items) {
            items.addView(host.row(entry));
        }
    }

    /** Shows the page's state: the name, the favourites count and, once kept, the button's "to browse". */
    public static void showState(WeShopPersonalCenterView v) {
        ((TextView) v.findViewById(R.id.wspc_name)).setText(v.page.name);
        // The count follows the label after one space, for example the label, a space, then 3.
        getFavoritesCountView(v).setText(v.activity.getString(R.string.weshop_personal_center_my_favorites) + " " + v.page.favoriteCount);
        // The text only changes once the page is kept; it is never set back here.
        if (v.page.favorited) {
            getFavoriteButton(v).setText(R.string.weshop_personal_center_to_browse);
        }
    }

    /** The page itself, which PersonalCenterHider hides. */
    public static View asView(WeShopPersonalCenterView v) {
        return v;
    }

    public static void setActionPending(WeShopPersonalCenterView v, boolean pending) {
        v.actionPending = pending;
    }

    /** The page's state. */
    public static HomePageResult getPage(WeShopPersonalCenterView v) {
        return v.page;
    }

    /** The favourite button. */
    public static TextView getFavoriteButton(WeShopPersonalCenterView v) {
        return (TextView) v.findViewById(R.id.wspc_favorite);
    }

    /** The favourites count. */
    public static TextView getFavoritesCountView(WeShopPersonalCenterView v) {
        return (TextView) v.findViewById(R.id.wspc_favorites);
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopPersonalCenterView v) {
        return v.handler;
    }
}
