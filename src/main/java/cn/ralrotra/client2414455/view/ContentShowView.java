package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionItemClickListener2;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.BackButtonListener;
import unnamed.CloseMenuListener;
import unnamed.DownloadConfirmListener;
import unnamed.ForwardButtonListener;
import unnamed.HistoryItem;
import unnamed.LoadContentTask;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.PersonInfo;
import unnamed.RefreshButtonListener;
import unnamed.ReloadCallback;
import unnamed.ShowDialogTask;
import unnamed.ShowImageToggleListener;
import unnamed.ShowInfoCallback;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;
import unnamed.WebViewTouchListener;

/**
 * The article reader: the server's HTML of an article of the original address url, a page at a
 * time, each page below the last; back, forward and refresh on the toolbar, which gives way to a
 * floating back handle and menu button once the page is touched (unless showMode is 1); the options
 * menu of its "htmlshow" preferences; share; and the page's action links.
 */
public class ContentShowView extends RelativeLayout implements View.OnClickListener
{
  public BaseActivity context;
  public WebView webView;
  public final Handler mHandler = new Handler();
  public final Runnable loadContent = new LoadContentTask(this);
  public boolean loading;
  /** The page the next load asks for. */
  public int CurrentPage = 1;
  /** "1" asks the server for a fresh copy, once. */
  public String Refresh = "0";
  public String NavID = "";
  public String url = "";
  public String webUrl;
  public String OrgURL = "";
  public boolean IsOrgURL;
  public StringBuilder webcontent = new StringBuilder();
  public SharedPreferences prefs;
  public boolean NightMode;
  public PersonInfo contentshowInfo;
  public int screenwidth;
  public int screenHeight;
  public ActionItem actionItem;
  public LoadingDialog progressDialog;
  public Dialog dialog;
  public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
  public final Stack<HistoryItem> historyforward = new Stack<HistoryItem>();
  public ImageView forward;
  public View menu;
  public View toolbar;
  public View goback;
  public Menu mMenu;
  public float touchDownX;
  public float touchMoveX;
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;

  public ContentShowView(Context context)
  {
    super(context);
    inflate(context, R.layout.content_show, this);
  }

  /** Shows the article of the item at the address url, from its first page. */
  public final void setup(BaseActivity activity, ActionItem item, String url)
  {
    this.context = activity;
    this.actionItem = item;
    this.url = url;
    this.NavID = item.navId;
    this.prefs = activity.getSharedPreferences("htmlshow", 0);
    this.screenwidth = activity.screenWidth;
    // Width comes from the activity, height from the display metrics of its resources.
    this.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
    this.progressDialog = LoadingDialog.create(activity);
    webView = (WebView) findViewById(R.id.content_web);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setDownloadListener(new DownloadConfirmListener(this));
    webView.setOnTouchListener(new WebViewTouchListener(this, item));
    toolbar = findViewById(R.id.content_toolbar);
    menu = findViewById(R.id.content_menu);
    goback = findViewById(R.id.content_goback);
    forward = (ImageView) findViewById(R.id.content_forward);
    findViewById(R.id.content_back).setOnClickListener(new BackButtonListener(this));
    forward.setOnClickListener(new ForwardButtonListener(this));
    findViewById(R.id.content_refresh).setOnClickListener(new RefreshButtonListener(this));
    goback.setOnTouchListener(new ToolbarTouchListener(this));
    menu.setOnClickListener(this);
    // Both callbacks stay registered with the activity; each call to setup adds another pair.
    activity.addListener(new ShowInfoCallback(this));
    activity.addListener(new ReloadCallback(this));
    // The first entry is the article's own address, marked original, so show() loads it by
    // address.
    historyback.push(new HistoryItem(url, true, false));
    progressDialog.show();
    // loadContent is the same Runnable for every load, so each run reads CurrentPage and Refresh
    // as they stand when it starts.
    new Thread(loadContent).start();
  }

  /** The floating menu button opens the options menu. */
  @Override
  public final void onClick(View view)
  {
    context.openOptionsMenu();
  }

  /** Shows the page before, keeping this one for forward. */
  public final void back()
  {
    // Needs two entries: the current one moves to forward and the one before is peeked; with only
    // one, peek throws EmptyStackException.
    historyforward.push(historyback.pop());
    show(historyback.peek());
  }

  /** Shows the page that back left, or else the web view's next one. */
  public final void forward()
  {
    // Pages left by back come first; the web view's own forward list is used only once that stack
    // is empty.
    if (!historyforward.isEmpty())
    {
      historyback.push(historyforward.pop());
      show(historyback.peek());
    }
    else if (webView.canGoForward())
    {
      webView.goForward();
    }
  }

  private void show(HistoryItem item)
  {
    IsOrgURL = item.original;
    // Original entries load their address in the web view; the others are posted to mHandler, so
    // they run on the thread that built the view.
    if (item.original)
      webView.loadUrl(item.url);
    else
      mHandler.post(new LoadDataTask(this));
    // The icon shows off whenever the stack is empty, even when the web view itself could still go
    // forward.
    forward.setImageResource(historyforward.isEmpty() ? R.drawable.content_forward_off : R.drawable.content_forward);
  }

  /** Loads the article again from its first page, the server's copy renewed. */
  public final void refresh()
  {
    Refresh = "1";
    // Page 1 again, so the pages start over; the load runs on its own thread like the first one.
    CurrentPage = 1;
    progressDialog.show();
    new Thread(loadContent).start();
  }

  /** Fills the options menu; open in browser only when the article has an address. */
  public final void reloadMenu(boolean hasAddress)
  {
    // Cleared first, so each call rebuilds the items instead of adding a second set.
    mMenu.clear();
    mMenu.add(R.string.text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
    // Each toggle's label names the state a tap switches to: with NightMode stored true it reads
    // day mode.
    mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.day_mode : R.string.night_mode)
         .setOnMenuItemClickListener(new NightModeToggleListener(this));
    // ShowImg defaults to 1, images shown, and 0 hides them; NoOptimize defaults to 0.
    mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.show_images : R.string.hide_images)
         .setOnMenuItemClickListener(new ShowImageToggleListener(this));
    mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.no_optimise_pages : R.string.optimise_pages)
         .setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
    if (hasAddress)
      mMenu.add(R.string.content_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
    mMenu.add(R.string.dialog_close).setOnMenuItemClickListener(new CloseMenuListener(this));
  }

  /** The loaded pages as one document in the text size, night mode and images chosen. */
  public final String getHtml()
  {
    // txtSize holds a style resource id, not a size; Small is the default and any id other than
    // Small or Medium gives large.
    int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
    // Night mode here follows the field NightMode, not the stored preference the menu reads. With
    // Medium, night mode and ShowImg 0 the style is
    // body{font-size:medium;background:#000;color:#ccc}img{display:none}.
    return "<html><head><meta charset=\"utf-8\"><style>body{font-size:"
        + (size == android.R.style.TextAppearance_Small ? "small"
            : size == android.R.style.TextAppearance_Medium ? "medium" : "large")
        + (NightMode ? ";background:#000;color:#ccc" : "") + "}"
        + (prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "")
        + "</style></head><body>" + webcontent + "</body></html>";
  }

  /** A failed load's menu, built on any thread and shown on the view's: its actions, Submit to load again, Cancel. */
  public final void showActionDialog(Context context, ApiResult result)
  {
    // The same items array goes to the click listener, so a tapped index maps to the label that
    // was shown.
    CharSequence[] items = ActionLauncher.menuItems(context, result);
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle(context.getString(R.string.service_type) + ":" + result.label).setIcon(R.drawable.emal)
        .setItems(items, new ActionItemClickListener2(this, result, context, items));
    // Only the show is posted to mHandler, so the builder may be made on another thread.
    mHandler.post(new ShowDialogTask(this, builder));
  }
}
