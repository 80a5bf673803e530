package cn.ralrotra.client2414455;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The option list: local settings, manage account, check for update and log out. HideAccount
 * drops the manage-account row; the rows after it then keep their own icons (useAltIcons).
 */
public class OptionListActivity extends Activity {

    public ListView listView;
    public boolean useAltIcons;
    public final Handler handler = new Handler();
    /** Opened from the account page, which a logout closes too. */
    public boolean fromUserInfo;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to false, so a plain start shows every row and is not treated as
        // opened from the account page.
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        useAltIcons = getIntent().getBooleanExtra("HideAccount", false);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        setTitle(R.string.option_title);
        setContentView(new OptionListHeaderView(this, this));
    }

    /**
     * The dialog is made in onCreate, so this is null before then.
     */
    public static Dialog getProgressDialog(OptionListActivity activity) {
        return activity.progressDialog;
    }

    /** Fills the list; the row's type picks what a tap on it does. */
    public static void loadOptions(OptionListActivity activity) {
        // Each row keeps its type from 1 to 4 even when row 2 is left out, so a tap must go by the
        // row's type, not its position.
        ArrayList items = new ArrayList();
        items.add(new OptionItem(activity, activity.getString(R.string.local_settings), 1));
        if (!activity.useAltIcons) {
            items.add(new OptionItem(activity, activity.getString(R.string.acc_title), 2));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.check_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.logout), 4));
        // listView must already be set before this runs, because onCreate does not set it.
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }
}
