package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.HtmlLoadRunnable;
import unnamed.ItemClickListener2;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.PersonInfo;
import unnamed.ServerConfig;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailCallback;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboListAdapter;

/**
 * A post's detail: its HTML, and below it the list of its comments or of its forwards, each
 * loaded a page at a time by the list's "load more" row.
 */
public class WeiboDetailPageView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener
{
  /**
   * The handler is bound to the looper of the thread that builds the view; showResult posts to it
   * from other threads.
   */
  private Handler handler = new Handler();
  private BaseActivity activity;
  private ActionItem request;
  private LoadingDialog progressDialog;
  /**
   * This single runnable is shared by every reload; each reload starts a new thread on it.
   */
  private Runnable loadTask = new HtmlLoadRunnable(this);
  /**
   * Only reload reads this flag; it is changed through setLoading and never set in reload itself.
   */
  private boolean loading = false;
  private PersonInfo data;
  private WeiboDetail detailResult;
  /** 1 comments, 2 forwards. */
  private int loadMode = 1;
  /**
   * The comments and forwards lists keep separate page numbers, both from 1, so switching tabs
   * keeps each list's place.
   */
  private int commentPage = 1;
  private int forwardPage = 1;
  private WeiboListAdapter commentAdapter;
  private WeiboListAdapter forwardAdapter;
  private WebView webView;
  private ListView listView;

  public WeiboDetailPageView(Context context)
  {
    super(context);
    inflate(context, R.layout.weibo_detail, this);
  }

  public final void setup(BaseActivity activity, ActionItem item, PersonInfo data)
  {
    this.activity = activity;
    this.request = item;
    this.data = data;
    this.progressDialog = LoadingDialog.create(activity);
    this.webView = (WebView) findViewById(R.id.weibo_web);
    this.listView = (ListView) findViewById(R.id.weibo_list);
    this.commentAdapter = new WeiboListAdapter(activity);
    this.forwardAdapter = new WeiboListAdapter(activity);
    // Each list starts with a "load more" row. It is never empty, and tapping that row is how its
    // next page is fetched.
    this.commentAdapter.items.add(new LoadMoreItem(activity.getString(R.string.load_more)));
    this.forwardAdapter.items.add(new LoadMoreItem(activity.getString(R.string.load_more)));
    this.listView.setAdapter(this.commentAdapter);
    this.listView.setOnItemClickListener(this);
    findViewById(R.id.weibo_comments).setOnClickListener(this);
    findViewById(R.id.weibo_forwards).setOnClickListener(this);
    // The HTML already in data is shown before any load, so data.detail must not be null.
    showResult(this, activity, data.detail.content);
    // The same callback is both a result listener and the load-state view's reload action.
    WeiboDetailRefreshCallback reload = new WeiboDetailRefreshCallback(this);
    activity.addListener(new WeiboDetailCallback(this));
    activity.addListener(reload);
    activity.loadStateView.setOnReload(reload);
    // The first page is fetched right away, while loadMode is still 1 (comments).
    loadMore();
  }

  /** The comments or the forwards tab. */
  @Override
  public final void onClick(View tab)
  {
    // Any view other than the forwards tab selects comments.
    this.loadMode = tab.getId() == R.id.weibo_forwards ? 2 : 1;
    this.listView.setAdapter(this.loadMode == 2 ? this.forwardAdapter : this.commentAdapter);
    // The list's height is fixed in its layout params, so it must be measured again after each
    // adapter swap.
    setListViewHeightBasedOnChildren(this.listView);
  }

  /** The "load more" row loads the list's next page. */
  @Override
  public final void onItemClick(AdapterView<?> parent, View row, int position, long id)
  {
    // Only the "load more" row reacts; taps on other rows do nothing here.
    if (parent.getItemAtPosition(position) instanceof LoadMoreItem)
      loadMore();
  }

  private void loadMore()
  {
    // Unlike reload, this is not guarded by the loading flag, so each tap starts its own loader
    // thread.
    this.progressDialog.show();
    new Thread(new WeiboDetailLoader(this)).start();
  }

  /** Shows the post's HTML; callable from any thread. */
  public static void showResult(final WeiboDetailPageView view, Context context, final String content)
  {
    // The base URL is read on the calling thread. Relative links in the HTML resolve against it.
    final String base = ServerConfig.getBaseUrl(context, "");
    view.handler.post(new Runnable() {
      public void run() {
        view.webView.loadDataWithBaseURL(base, content, "text/html", "utf-8", null);
      }
    });
  }

  /** Loads the post again unless a load runs. */
  public static void reload(WeiboDetailPageView view, BaseActivity activity)
  {
    // The flag is only read here; this method does not set it.
    if (!view.loading) {
      view.progressDialog.show();
      new Thread(view.loadTask).start();
    }
  }

  /** A failed load's menu, in which Submit loads again. */
  public final void showResultDialog(Context context, ApiResult result)
  {
    // The loading dialog is closed before the menu opens, so the menu is not left under it.
    this.progressDialog.dismiss();
    CharSequence[] menuItems = ActionLauncher.menuItems(context, result);
    ActionLauncher.showMenu(context, result, menuItems, new ItemClickListener2(this, result, context, menuItems));
  }

  /** Makes the list as tall as its rows, as it sits in a scroll view. */
  public final void setListViewHeightBasedOnChildren(ListView list)
  {
    ListAdapter adapter = list.getAdapter();
    int height = 0;
    for (int i = 0; i < adapter.getCount(); i++) {
      View row = adapter.getView(i, null, list);
      // measure(0, 0) passes UNSPECIFIED for both sides, so each row takes its natural height.
      row.measure(0, 0);
      height += row.getMeasuredHeight();
    }
    ViewGroup.LayoutParams params = list.getLayoutParams();
    // For example, 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304. The max keeps an
    // empty list at 0.
    params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
    list.setLayoutParams(params);
  }

  public static BaseActivity getActivity(WeiboDetailPageView view)
  {
    return view.activity;
  }

  public static Handler getHandler(WeiboDetailPageView view)
  {
    return view.handler;
  }

  public static LoadingDialog getProgressDialog(WeiboDetailPageView view)
  {
    return view.progressDialog;
  }

  public static Runnable getLoadTask(WeiboDetailPageView view)
  {
    return view.loadTask;
  }

  public static boolean isLoading(WeiboDetailPageView view)
  {
    return view.loading;
  }

  public static boolean setLoading(WeiboDetailPageView view, boolean loading)
  {
    return view.loading = loading;
  }

  public static ActionItem getRequest(WeiboDetailPageView view)
  {
    return view.request;
  }

  public static PersonInfo setData(WeiboDetailPageView view, PersonInfo data)
  {
    return view.data = data;
  }

  public static PersonInfo getData(WeiboDetailPageView view)
  {
    return view.data;
  }

  public static WeiboDetail setDetailResult(WeiboDetailPageView view, WeiboDetail result)
  {
    return view.detailResult = result;
  }

  public static WeiboDetail getDetailResult(WeiboDetailPageView view)
  {
    return view.detailResult;
  }

  public static int getLoadMode(WeiboDetailPageView view)
  {
    return view.loadMode;
  }

  /** The post's id: its action id. */
  public static int getWeiboId(WeiboDetailPageView view)
  {
    // The post's id is the request's action id.
    return view.request.actionId;
  }

  public static int getCommentPage(WeiboDetailPageView view)
  {
    return view.commentPage;
  }

  public static int setCommentPage(WeiboDetailPageView view, int page)
  {
    return view.commentPage = page;
  }

  public static int getForwardPage(WeiboDetailPageView view)
  {
    return view.forwardPage;
  }

  public static int setForwardPage(WeiboDetailPageView view, int page)
  {
    return view.forwardPage = page;
  }

  public static WeiboListAdapter getCommentAdapter(WeiboDetailPageView view)
  {
    return view.commentAdapter;
  }

  public static WeiboListAdapter getForwardAdapter(WeiboDetailPageView view)
  {
    return view.forwardAdapter;
  }

  public static ListView getListView(WeiboDetailPageView view)
  {
    return view.listView;
  }
}
