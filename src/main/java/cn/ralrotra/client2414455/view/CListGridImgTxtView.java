package cn.ralrotra.client2414455.view;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.ArrayList;

import unnamed.ActionLauncher;
import unnamed.GridAdapter;
import unnamed.GridLoadRunnable;
import unnamed.GridRefreshCallbackImpl;
import unnamed.GridReloadCallbackImpl;
import unnamed.GridScrollListener;
import unnamed.ListData;
import unnamed.ListItem;
import unnamed.LoadingDialog;
import unnamed.PageModule;

/**
 * A module's picture grid, ten cells a page, the next page loading behind a dialog when the grid
 * is scrolled to its end.
 */
public class CListGridImgTxtView extends LinearLayout {

    private final BaseActivity activity;
    private final PageModule module;
    private final GridAdapter gridAdapter;
    private final LoadingDialog loadingDialog;
    /**
     * One runnable, reused by every reload's thread.
     */
    private final Runnable loadRunnable = new GridLoadRunnable(this);
    private final ArrayList<ListItem> items = new ArrayList<ListItem>();
    private int page = 1;
    private int pageCount = 1;
    private boolean refresh = true;
    private boolean loading = false;
    /**
     * -1 until a scroll position is recorded; reload sets it back.
     */
    private int lastFirstVisible = -1;

    public CListGridImgTxtView(BaseActivity activity, PageModule module) {
        super(activity);
        this.activity = activity;
        this.module = module;
        inflate(activity, R.layout.clist_grid, this);
        ((TextView) findViewById(R.id.clist_title)).setText(module.title);
        GridView grid = (GridView) findViewById(R.id.clist_grid);
        gridAdapter = new GridAdapter(activity);
        grid.setAdapter(gridAdapter);
        grid.setOnScrollListener(new GridScrollListener(this));
        loadingDialog = LoadingDialog.create(activity);
        activity.addListener(new GridRefreshCallbackImpl(this));
        activity.addListener(new GridReloadCallbackImpl(this));
        reload(this);
    }

    /** Loads the first page again in place of the cells shown. */
    public static void reload(CListGridImgTxtView view) {
        view.page = 1;
        view.refresh = true;
        view.lastFirstVisible = -1;
        // The dialog is shown on the calling thread before the worker starts. showPage dismisses
        // it, whether the page loaded or failed.
        view.loadingDialog.show();
        new Thread(view.loadRunnable).start();
    }

    /** Shows a loaded page, or the failure; null means the server could not be reached. */
    public static void showPage(CListGridImgTxtView view, ListData data) {
        // The dialog and the loading flag are cleared before the failure check, so a failure ends
        // them too.
        view.loadingDialog.dismiss();
        view.loading = false;
        if (!ActionLauncher.showFailure(view.activity, data)) {
            // refresh replaces the cells with the page; otherwise the page is appended. It is not
            // reset here and stays as it is until setRefresh changes it.
            if (view.refresh) {
                view.items.clear();
            }
            view.items.addAll(data.items);
            // pageCount changes only on a page that loaded, so it stays 1 until the first one
            // does.
            view.pageCount = data.pageCount;
            // The same list object is handed to the adapter every time.
            view.gridAdapter.setItems(view.items);
        }
    }

    public static void nextPage(CListGridImgTxtView view) {
        view.page++;
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    public static GridAdapter getGridAdapter(CListGridImgTxtView view) {
        return view.gridAdapter;
    }

    public static ArrayList<ListItem> getItems(CListGridImgTxtView view) {
        return view.items;
    }

    public static int getLastFirstVisible(CListGridImgTxtView view) {
        return view.lastFirstVisible;
    }

    public static void setLastFirstVisible(CListGridImgTxtView view, int position) {
        view.lastFirstVisible = position;
    }

    public static int getPage(CListGridImgTxtView view) {
        return view.page;
    }

    public static int getPageCount(CListGridImgTxtView view) {
        return view.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static void setLoading(CListGridImgTxtView view, boolean loading) {
        view.loading = loading;
    }

    public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
        view.refresh = refresh;
    }

    public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadRunnable(CListGridImgTxtView view) {
        return view.loadRunnable;
    }

    public static int getRequestId(CListGridImgTxtView view) {
        return view.module.requestId;
    }

    public static String getRequestParam(CListGridImgTxtView view) {
        return view.module.requestParam;
    }
}
