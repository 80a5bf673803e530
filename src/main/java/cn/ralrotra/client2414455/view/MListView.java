/*
 * Shows a pull-to-refresh list of items that can also load more pages, backed by an XListView and
 * an ItemAdapter. setup must run first: it stores the activity, page data and item list, reads the
 * current page and page count, tells the list whether it is on the last page, and attaches an
 * adapter if there are items. A refresh resets the page counter and a load-more advances it; both
 * then start the shared load runnable on a new thread and post a completion task to the handler
 * two seconds later. The static accessors let those helper tasks read and replace the view's
 * private state, and finishRefresh stops both spinners and shows the current time.
 */
package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AdapterSettings;
import unnamed.ItemAdapter;
import unnamed.LoadMoreDoneTask;
import unnamed.LoadTask;
import unnamed.PageData;
import unnamed.RefreshDoneTask;
import unnamed.RefreshListener;
import unnamed.StatsReporter;
import unnamed.UpdateTask;

public class MListView extends LinearLayout implements RefreshListener {
    private XListView listView;

    private ItemAdapter adapter;
    private List items = new ArrayList();
    private String refreshTime;
    /**
     * The no-argument Handler is bound to the looper of the thread that builds the view, so the
     * tasks posted below run on that thread.
     */
    private Handler handler = new Handler();
    private PageData pageData;
    private ActionItem itemData;
    private BaseActivity activity;
    /**
     * page and pageCount both start at 1, so with no paging data the list counts as already on its
     * last page.
     */
    private int page = 1;
    private int pageCount = 1;
    private AdapterSettings imageCache;

    public MListView(Context context) {
        super(context);
        inflate(context, R.layout.mlist, this);
    }

    public final void setup(BaseActivity activity, ActionItem item, PageData data) {
        this.activity = activity;
        pageData = data;
        items = data.items;
        itemData = item;

        new StatsReporter(activity);

        // Paging information is optional; without it the defaults of 1 stay in place.
        if (pageData.paging != null) {
            page = pageData.paging.page;
            pageCount = pageData.paging.pageCount;
        }
        activity.setHeaderTitle(data.header);

        // Until finishRefresh first runs, the refresh label shows this string resource instead of
        // a time.
        refreshTime = this.activity.getString(R.string.more_later);

        listView = (XListView) this.findViewById(R.id.xListView);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setRefreshTime(refreshTime);

        imageCache = new AdapterSettings();

        // For example, page 2 of 5 leaves lastPage false and page 5 of 5 sets it true.
        if (page == pageCount) {
            listView.lastPage = true;
        } else {
            listView.lastPage = false;
        }

        // An empty list creates no adapter, so adapter stays null until setAdapter supplies one.
        if (items.size() > 0) {
            adapter = new ItemAdapter(MListView.this, this.activity, imageCache, items);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final void onRefresh() {
        // The completion task is posted after a fixed 2000 ms, whether or not the load thread has
        // finished by then.
        page = 1;
        new Thread(loadTask).start();
        handler.postDelayed(new RefreshDoneTask(this), 2000);
    }

    @Override
    public final void onLoadMore() {
        // page is advanced before the thread starts. For example, after page 1 the load runs with
        // page 2.
        page += 1;
        new Thread(loadTask).start();
        handler.postDelayed(new LoadMoreDoneTask(this), 2000);
    }

    /**
     * Refresh and load-more share one runnable instance, so two quick gestures run the same task
     * on two threads at once.
     */
    private Runnable loadTask = new LoadTask(this);

    public static int setPage(MListView view, int page) {
        return view.page = page;
    }

    public static PageData setPageData(MListView view, PageData pageData) {
        return view.pageData = pageData;
    }

    public static List setItems(MListView view, List list) {
        return view.items = list;
    }

    public static ItemAdapter setAdapter(MListView view, ItemAdapter adapter) {
        return view.adapter = adapter;
    }

    public static void finishRefresh(MListView view) {
        view.listView.stopRefresh();
        view.listView.stopLoadMore();
        // The pattern pads the time with spaces and uses the default locale and time zone;
        // 14:05:09 shows as "   14:05:09     ".
        view.refreshTime = new SimpleDateFormat("   HH:mm:ss     ").format(new Date(System.currentTimeMillis()));
        view.listView.setRefreshTime(view.refreshTime);
    }

    public static int setPageCount(MListView view, int count) {
        return view.pageCount = count;
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ActionItem getItemData(MListView view) {
        return view.itemData;
    }

    public static int getPage(MListView view) {
        return view.page;
    }

    public static PageData getPageData(MListView view) {
        return view.pageData;
    }

    public static Handler getHandler(MListView view) {
        return view.handler;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static XListView getListView(MListView view) {
        return view.listView;
    }

    /**
     * The update is not run directly; it is queued on the view's handler and runs on that
     * handler's thread.
     */
    public static void postUpdate(MListView view) {
        view.handler.post(new UpdateTask(view));
    }

    public static List getItems(MListView view) {
        return view.items;
    }

    public static ItemAdapter getAdapter(MListView view) {
        return view.adapter;
    }

    public static AdapterSettings getImageCache(MListView view) {
        return view.imageCache;
    }
}
