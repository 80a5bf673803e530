package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemGroup;
import unnamed.ActionItemHolder;
import unnamed.ActionLauncher;
import unnamed.AppStateResetTask;
import unnamed.DialogHelper;
import unnamed.ImageLoader;
import unnamed.LoadingDialog;

/**
 * The home screen: the server's home items, each launched by a tap.
 */
public class main extends Activity {

    /** The home items as last loaded; the side menu of every other screen lists them too. */
    private static ArrayList homeItems = new ArrayList();

    private final State state = new State();
    /**
     * Created on the main thread with the activity, so whatever is posted to it runs there.
     */
    private final Handler handler = new Handler();
    private final ImageLoader imageLoader = new ImageLoader();
    private GridView grid;
    private LoadingDialog loadingDialog;

    /** The switch that items of type 260 are launched with, as "1" or "0". */
    public static final class State {
        public boolean enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        grid = (GridView) findViewById(R.id.home_grid);
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        // Loading runs on a worker thread. The result is posted back because the dialog and the
        // grid may be touched only on the main thread.
        new Thread(new Runnable() {
            public void run() {
                ActionItemGroup group = null;
                try {
                    // An exception leaves group null, which shows the connection error.
                    group = DialogHelper.loadActionItems(main.this, 0);
                } catch (Exception e) {
                    DialogHelper.logError("main", "home items", e);
                }
                final ActionItemGroup loaded = group;
                handler.post(new Runnable() {
                    public void run() {
                        showItems(loaded);
                    }
                });
            }
        }).start();
    }

    private void showItems(ActionItemGroup group) {
        loadingDialog.dismiss();
        if (group == null) {
            ActionLauncher.showError(this, getString(R.string.error_connect_retry), null);
        } else if (!group.status.success) {
            ActionLauncher.showError(this, group.status.message, group.status);
        } else {
            // Replaced only on success, so after a failure the other screens keep the last loaded
            // items.
            homeItems = group.items;
            grid.setAdapter(new HomeAdapter());
        }
    }

    /** Back once arms the exit for two seconds; back again within them ends the app. */
    @Override
    public void onBackPressed() {
        if (MyApplication.isExitArmed(MyApplication.instance)) {
            MyApplication.instance.exitAll();
            return;
        }
        MyApplication.setExitArmed(MyApplication.instance, true);
        Toast.makeText(this, R.string.press_back_again, Toast.LENGTH_SHORT).show();
        // AppStateResetTask is posted after 2000 ms. The two-second window depends on this delay.
        handler.postDelayed(new AppStateResetTask(MyApplication.instance), 2000);
    }

    /**
     * The activity must be a main; any other activity throws ClassCastException.
     */
    public static State getState(Activity activity) {
        return ((main) activity).state;
    }

    /**
     * Returns the live list, so a later successful load changes what callers hold.
     */
    public static ArrayList getHomeItems() {
        return homeItems;
    }

    private final class HomeAdapter extends BaseAdapter {

        public int getCount() {
            // The adapter reads the static list, so it must be assigned before the adapter is set.
            return homeItems.size();
        }

        public Object getItem(int position) {
            return homeItems.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ActionItem item = (ActionItem) homeItems.get(position);
            ActionItemHolder holder = new ActionItemHolder(main.this);
            View row = getLayoutInflater().inflate(R.layout.action_item, parent, false);
            holder.icon = (ImageView) row.findViewById(R.id.action_item_icon_img);
            holder.title = (TextView) row.findViewById(R.id.action_item_title);
            holder.title.setText(item.name);
            // An empty iconUrl leaves the layout's own icon in place.
            if (!item.iconUrl.equals("")) {
                imageLoader.loadImage(main.this, DialogHelper.buildImageUrl(main.this, item.iconUrl, 0), holder.icon, null, 0, 0, null, 0);
            }
            row.setOnClickListener(new ActionClickListener(holder, item));
            return row;
        }
    }
}
