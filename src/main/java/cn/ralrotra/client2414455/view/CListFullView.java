package cn.ralrotra.client2414455.view;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ApiResult;
import unnamed.ListData;
import unnamed.ListItem;
import unnamed.LoadCallbackImpl;
import unnamed.LoadDataRunnable;
import unnamed.ListRefreshRunnable;
import unnamed.PageModule;
import unnamed.RefreshCallbackImpl;
import unnamed.ScrollCallback;
import unnamed.ScrollLoadListener;
import unnamed.SecondListItem;

/**
 * A module's list, ten rows a page: rows with pictures or text rows, the next page loading under
 * a footer when the list is scrolled to its end, and the server's message as the only row when
 * the list can't be had.
 */
public class CListFullView extends LinearLayout {

    private final BaseActivity activity;
    private final PageModule module;
    private final ListView listView;
    private final View footerView;
    /**
     * Bound to the thread that builds the view, so ListRefreshRunnable runs on that thread.
     */
    private final Handler uiHandler = new Handler();
    private final Runnable loadRunnable = new LoadDataRunnable(this);
    private final ArrayList<ListItem> listItems = new ArrayList<ListItem>();
    private final ArrayList<SecondListItem> secondListItems = new ArrayList<SecondListItem>();
    private ListData data;
    /**
     * Pages count from 1. Only reload resets this and only nextPage advances it.
     */
    private int page = 1;
    private int pageCount = 1;
    private boolean refresh = true;
    private boolean loading = false;
    private boolean firstLoad = true;
    /**
     * -1 means no scroll position has been recorded since the last reload.
     */
    private int lastFirstVisible = -1;

    public CListFullView(BaseActivity activity, PageModule module) {
        super(activity);
        this.activity = activity;
        this.module = module;
        inflate(activity, R.layout.clist_full, this);
        ((TextView) findViewById(R.id.clist_title)).setText(module.title);
        listView = (ListView) findViewById(R.id.clist_list);
        footerView = findViewById(R.id.clist_footer);
        final ScrollCallback scrollCallback = new ScrollLoadListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Only onScroll is forwarded; scroll state changes are ignored.
            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrollCallback.onScroll(first, visible, total);
            }

            public void onScrollStateChanged(AbsListView view, int state) {
            }
        });
        activity.addListener(new RefreshCallbackImpl(this));
        activity.addListener(new LoadCallbackImpl(this));
        // The first page starts loading as soon as the view is built, on its own thread.
        reload(this);
    }

    /** A failed load ends the loading; ShowListRunnable then shows the message as the only row. */
    public final void handleFailure(ApiResult result) {
        finishLoading(this);
        loading = false;
    }

    /** Loads the first page again in place of the rows shown. */
    public static void reload(CListFullView view) {
        // These fields are set before the thread starts, so the loader's run sees the first-page
        // state.
        view.page = 1;
        view.refresh = true;
        view.lastFirstVisible = -1;
        // Every reload starts a new thread on the same runnable. A load already running is neither
        // awaited nor stopped.
        new Thread(view.loadRunnable).start();
    }

    public static void postData(CListFullView view) {
        // data must have been set through setData first; it is null until then and this line would
        // throw. pageCount is copied on the caller's thread before the refresh is posted.
        view.pageCount = view.data.pageCount;
        view.uiHandler.post(new ListRefreshRunnable(view));
    }

    public static void finishLoading(CListFullView view) {
        view.footerView.setVisibility(View.GONE);
    }

    public static void nextPage(CListFullView view) {
        // Adds one and nothing more; no bound against pageCount is kept here.
        view.page++;
    }

    public static BaseActivity getHostActivity(CListFullView view) {
        return view.activity;
    }

    public static ListView getListView(CListFullView view) {
        return view.listView;
    }

    public static View getFooterView(CListFullView view) {
        return view.footerView;
    }

    public static Handler getUiHandler(CListFullView view) {
        return view.uiHandler;
    }

    public static Runnable getLoadRunnable(CListFullView view) {
        return view.loadRunnable;
    }

    public static ListData getData(CListFullView view) {
        return view.data;
    }

    public static void setData(CListFullView view, ListData data) {
        view.data = data;
    }

    public static ArrayList getListItems(CListFullView view) {
        return view.listItems;
    }

    public static ArrayList getSecondListItems(CListFullView view) {
        return view.secondListItems;
    }

    public static int getPage(CListFullView view) {
        return view.page;
    }

    public static int getPageCount(CListFullView view) {
        return view.pageCount;
    }

    public static boolean isRefresh(CListFullView view) {
        return view.refresh;
    }

    public static void setRefresh(CListFullView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static void setLoading(CListFullView view, boolean loading) {
        view.loading = loading;
    }

    public static void setFirstLoad(CListFullView view, boolean firstLoad) {
        view.firstLoad = firstLoad;
    }

    public static int getLastFirstVisible(CListFullView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListFullView view, int position) {
        view.lastFirstVisible = position;
    }

    public static int getRequestId(CListFullView view) {
        return view.module.requestId;
    }

    public static String getRequestParam(CListFullView view) {
        return view.module.requestParam;
    }

    public static String getListParam(CListFullView view) {
        return view.module.listParam;
    }
}
