package cn.ralrotra.client2414455.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import cn.ralrotra.client2414455.BaseActivity;

import java.util.Stack;

import unnamed.ActivityResultListener;
import unnamed.DownloadConfirmListener2;
import unnamed.FileChooserChromeClient;
import unnamed.HistoryItem;
import unnamed.PageWebViewClient;

/**
 * The embedded browser: a web page in the host's screen, with its own history, which the back key
 * goes through, downloads that ask first, and links that other apps open.
 */
public class InnerWebView extends WebView implements ActivityResultListener
{
  public final BaseActivity context;
  public final Handler mHandler = new Handler();
  /** The page's file input that waits for the chooser's file. */
  public ValueCallback mUploadMessage;
  public final Stack<HistoryItem> historyback = new Stack<HistoryItem>();
  public String OrgTitle = "";

  public InnerWebView(BaseActivity context)
  {
    super(context);
    this.context = context;
    getSettings().setJavaScriptEnabled(true);
    getSettings().setGeolocationEnabled(true);
    setWebViewClient(new PageWebViewClient(this));
    setWebChromeClient(new FileChooserChromeClient(this, new android.webkit.WebChromeClient()));
    setDownloadListener(new DownloadConfirmListener2(this));
    // Registered with the host so its activity results reach onActivityResult.
    context.addListener(this);
  }

  /** The chooser's file (request code 1) goes to the page's file input; none when it was left. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only request code 1 reaches the page, and only while a file input waits.
    if (requestCode == 1 && mUploadMessage != null)
    {
      // A cancelled chooser or an intent without data still answers, with null.
      mUploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
      // Cleared so a later result cannot answer the same input twice.
      mUploadMessage = null;
    }
  }

  /** Back loads the page before this one, while there is one; its visit enters it again. */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Two entries are needed, the current page and the one to return to; with fewer, the key gets
    // the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && historyback.size() > 1)
    {
      historyback.pop();
      // The previous entry is popped too, since its load enters it again.
      loadUrl(historyback.pop().url);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
