/*
 * Hosts a module page made of a scroll view, a ModulePageLayout panel and a WebView, and loads its
 * content off the UI thread. setup reads the page type and title from the action item, configures
 * the WebView, creates the loading dialog, posts the first load, and registers activity, reload
 * and resume listeners. startLoading shows the dialog, clears the panel and runs the shared load
 * runnable on a new thread, but only when the loading flag is clear. The static accessors let the
 * helper tasks and listeners read and update this state. showMenu builds an action dialog from an
 * ApiResult.
 */
package cn.ralrotra.client2414455.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionMenuClickListener;
import unnamed.ActivityListener;
import unnamed.ApiResult;
import unnamed.DownloadHandler;
import unnamed.LoadingDialog;
import unnamed.PageBinder;
import unnamed.PageWebClient;
import unnamed.PageLoadTask;
import unnamed.PostLoadTask;
import unnamed.ReloadListener;
import unnamed.ResumeListener;

public class ModulePageView extends LinearLayout
{
  /**
   * Both handlers are bound to the looper of the constructing thread; postLoad uses uiHandler, and
   * handler is only exposed through getHandler.
   */
  private Handler handler = new Handler();
  private BaseActivity activity;
  private PageBinder pageBinder;
  private ScrollView scrollView;
  private ModulePageLayout layout;
  private WebView webView;
  private LoadingDialog loadingDialog;
  private boolean loading = false;
  private int pageType;
  /**
   * The list starts empty and is added to by refreshItems.
   */
  private ArrayList items = new ArrayList();
  private String pageTitle;
  private Handler uiHandler = new Handler();

  public ModulePageView(Context context)
  {
    super(context);
    inflate(context, R.layout.combine, this);
  }

  public final void setup(BaseActivity activity, ActionItem item, PageBinder data)
  {
    this.activity = activity;
    this.pageType = item.pageType;
    this.pageTitle = item.name;
    this.pageBinder = data;

    this.scrollView = ((ScrollView)findViewById(R.id.combine_scroll));
    this.layout = ((ModulePageLayout)findViewById(R.id.llPanel));
    this.webView = ((WebView)findViewById(R.id.cwebView));
    webView.setBackgroundColor(getResources().getColor(R.color.color_bg));
	// Cached content is used when it exists, and the network only otherwise.
	webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	// JavaScript is on, while form data and passwords are not saved.
	webView.getSettings().setJavaScriptEnabled(true); 
	webView.getSettings().setSaveFormData(false);
	webView.getSettings().setSavePassword(false);
	webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); 
	webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	// The page opens at 100 percent scale, with zoom, automatic windows, multiple windows and the
	// wide viewport all turned off.
	webView.setInitialScale(100);
	webView.getSettings().setSupportZoom(false); 
	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
	webView.getSettings().setSupportMultipleWindows(false);
    webView.getSettings().setUseWideViewPort(false);
    webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    // Images that would come over the network are blocked from loading.
    webView.getSettings().setBlockNetworkImage(true);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
	webView.requestFocusFromTouch();
	webView.requestFocus(View.FOCUS_DOWN);
	// Database and DOM storage are enabled so that page scripts can keep data.
	webView.getSettings().setDatabaseEnabled(true);
	webView.getSettings().setDomStorageEnabled(true);
	// Downloads and page navigation go to helper objects that hold a reference to this view.
	webView.setDownloadListener(new DownloadHandler(this));
    webView.setWebViewClient(new PageWebClient(this));

    // The dialog is created before the first load is posted.
    this.loadingDialog = LoadingDialog.create(this.activity);
    postLoad();

    // The listeners are registered with the activity after the first load is queued, and each
    // holds this view.
    this.activity.addListener(new ActivityListener(this));
    this.activity.loadStateView.setOnReload(new ReloadListener(this));
    this.activity.addListener(new ResumeListener(this));
  }

  private void postLoad()
  {
    // Posting defers the load until setup has returned and the handler's queue reaches it.
    this.uiHandler.post(new PostLoadTask(this));
  }

   /**
    * This field initializer runs during construction, before setup, so the runnable exists before
    * any load can be started.
    */
   private Runnable loadTask = new PageLoadTask(this);

  public final void showMenu(Context context, ApiResult result)
  {
    // The array needs one slot per action, one for Cancel, and one more for Submit when the result
    // is not completed. For example, 3 actions that are not completed give length 5: slots 0–2
    // hold the actions, 3 holds Submit and 4 holds Cancel. completed must not be null, because
    // unboxing it would throw.
    int i = result.actions.size() + 1;
    if (!result.completed.booleanValue())
      i++;
    CharSequence[] menuItems = new CharSequence[i];
    for (int j = 0; j < result.actions.size(); j++)
      menuItems[j] = result.actions.get(j).name;
    if (!result.completed.booleanValue())
      menuItems[(-2 + menuItems.length)] = context.getString(R.string.submit);
    menuItems[(-1 + menuItems.length)] = context.getString(R.string.cancel);
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(context.getString(R.string.service_type) + ":" + result.label);
    builder.setIcon(R.drawable.emal);
    builder.setItems(menuItems, new ActionMenuClickListener(this, result, context, menuItems));
    // If the dialog cannot be shown, the exception is swallowed and no menu appears.
    try
    {
      builder.create().show();
      return;
    }
    catch (Exception localException)
    {
    }
  }

  public static PageBinder setPageBinder(ModulePageView paramModulePageView, PageBinder paramPageBinder)
  {
    return paramModulePageView.pageBinder = paramPageBinder;
  }

  // Adds an item of type 102 if the list has none, then hands the list to the activity
  public static void refreshItems(ModulePageView paramModulePageView)
  {
    // Every item is counted, and any count above zero skips the add, so repeated calls add at most
    // one item of type 102. Each entry is cast to ActionItem.
    int i = 0;
    for (int j = 0; j < paramModulePageView.items.size(); j++)
      if (((ActionItem)paramModulePageView.items.get(j)).actionType == 102)
        i++;
    if (i == 0)
    {
      ActionItem item = new ActionItem();
      item.actionType = 102;
      paramModulePageView.items.add(item);
    }
    paramModulePageView.activity.setActionItems(null, paramModulePageView.items);
  }

  public static boolean setLoading(ModulePageView paramModulePageView, boolean paramBoolean)
  {
    return paramModulePageView.loading = paramBoolean;
  }

  public static void startLoading(ModulePageView paramModulePageView)
  {
    // A load already in progress blocks a new one. The panel is cleared before the thread starts
    // so that old views don't stay on screen, and this method does not set the flag itself.
    if (!paramModulePageView.loading)
    {
      paramModulePageView.loadingDialog.show();
      paramModulePageView.layout.removeAllViews();
      new Thread(paramModulePageView.loadTask).start();
    }
  }

  public static BaseActivity getActivity(ModulePageView paramModulePageView)
  {
    return paramModulePageView.activity;
  }

  public static PageBinder getPageBinder(ModulePageView paramModulePageView)
  {
    return paramModulePageView.pageBinder;
  }

  public static ScrollView getScrollView(ModulePageView paramModulePageView)
  {
    return paramModulePageView.scrollView;
  }

  public static WebView getWebView(ModulePageView paramModulePageView)
  {
    return paramModulePageView.webView;
  }

  public static ModulePageLayout getLayout(ModulePageView paramModulePageView)
  {
    return paramModulePageView.layout;
  }

  public static boolean isLoading(ModulePageView paramModulePageView)
  {
    return paramModulePageView.loading;
  }

  public static int getPageType(ModulePageView paramModulePageView)
  {
    return paramModulePageView.pageType;
  }

  public static String getPageTitle(ModulePageView paramModulePageView)
  {
    return paramModulePageView.pageTitle;
  }

  public static Handler getUiHandler(ModulePageView paramModulePageView)
  {
    return paramModulePageView.uiHandler;
  }

  public static void reloadPage(ModulePageView paramModulePageView)
  {
    // A reload is posted like the first load rather than run directly.
    paramModulePageView.postLoad();
  }

  public static LoadingDialog getLoadingDialog(ModulePageView paramModulePageView)
  {
    return paramModulePageView.loadingDialog;
  }

  public static Runnable getLoadTask(ModulePageView paramModulePageView)
  {
    return paramModulePageView.loadTask;
  }

  public static Handler getHandler(ModulePageView paramModulePageView)
  {
    return paramModulePageView.handler;
  }
}
