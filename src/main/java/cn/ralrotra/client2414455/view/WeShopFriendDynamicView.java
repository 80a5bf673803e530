package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/**
 * What the user's friends did lately, one row each: with its pictures, or else with its count.
 */
public class WeShopFriendDynamicView extends LinearLayout {

    public WeShopFriendDynamicView(Context context) {
        super(context);
        inflate(context, R.layout.friend_dynamic, this);
    }

    /**
     * Each call sets a new adapter, so the rows of an earlier result are replaced, not added to.
     */
    public final void setData(BaseActivity activity, FriendDynamicResult result) {
        ((ListView) findViewById(R.id.friend_dynamic_list)).setAdapter(new FriendDynamicAdapter(this, activity, result.items));
    }
}
