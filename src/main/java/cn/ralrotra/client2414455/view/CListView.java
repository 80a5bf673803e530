package cn.ralrotra.client2414455.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.ActionLauncher;
import unnamed.DialogHelper;
import unnamed.EditListAdapter;
import unnamed.ListData;
import unnamed.PageModule;

/**
 * The editable list module of a module page: its title and the first page of its rows, each with
 * a delete button; once the last row is deleted the empty text shows instead.
 */
public class CListView extends LinearLayout {

    private final BaseActivity activity;
    private final PageModule module;
    private ListView itemListView;
    private View emptyLayout;
    private EditListAdapter listAdapter;

    public CListView(BaseActivity activity, PageModule module) {
        super(activity);
        this.activity = activity;
        this.module = module;
        inflate(activity, R.layout.edit_list, this);
        ((TextView) findViewById(R.id.edit_list_title)).setText(module.title);
        itemListView = (ListView) findViewById(R.id.edit_list_items);
        emptyLayout = findViewById(R.id.edit_list_empty_layout);
        // load runs entirely on this worker thread, the showFailure check included.
        new Thread(new Runnable() {
            public void run() {
                load();
            }
        }).start();
    }

    private void load() {
        ListData loaded = null;
        try {
            // Only the first page is requested.
            loaded = DialogHelper.requestList(activity, module.requestId, "", 1, 0, module.requestParam);
        } catch (Exception e) {
            DialogHelper.logError("CListView", "list " + module.requestId, e);
        }
        final ListData data = loaded;
        // On failure nothing is posted, so show never runs.
        if (ActionLauncher.showFailure(activity, data)) {
            return;
        }
        activity.handler.post(new Runnable() {
            public void run() {
                show(data);
            }
        });
    }

    private void show(ListData data) {
        // An empty first page hides the list and shows the empty text. No adapter is set, so
        // getListAdapter stays null.
        if (data.items.size() == 0) {
            itemListView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.edit_list_empty_text)).setText(R.string.edit_list_empty);
            return;
        }
        // listAdapter is null until a page with rows arrives.
        listAdapter = new EditListAdapter(this, activity, data.items);
        itemListView.setAdapter(listAdapter);
    }

    public static ListView getItemListView(CListView view) {
        return view.itemListView;
    }

    public static View getEmptyLayout(CListView view) {
        return view.emptyLayout;
    }

    public static EditListAdapter getListAdapter(CListView view) {
        return view.listAdapter;
    }

    public static int getRequestId(CListView view) {
        return view.module.requestId;
    }
}
