/*
 * Chrome client that turns page file inputs into a system content chooser, shows JavaScript alerts
 * as native dialogs, and asks the user before granting geolocation. Each chooser stores the page's
 * callback on the web view and starts for result code 1, so the chosen file reaches the page only
 * through code that handles that result and reads mUploadMessage. Other calls go to the superclass
 * built around the wrapped client.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.MyWebChromeClient;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.InnerWebView;

public final class FileChooserChromeClient extends MyWebChromeClient
{
  public FileChooserChromeClient(InnerWebView webView, WebChromeClient client)
  {
    super(client);
    this.webView = webView;
  }

  private InnerWebView webView;
  
  // 点击 <input /> 来选择图片
  @Override
  @TargetApi(7)
  public void openFileChooser(ValueCallback uploadMsg, String acceptType,
                              String capture)
  {
    // Overwrites any callback still pending; only the one-argument overload checks for one. The
    // type is fixed to images, whatever acceptType and capture ask for.
    webView.mUploadMessage = uploadMsg;
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    webView.context.startActivityForResult(
                                  Intent.createChooser(i,
                                                       webView.context.getString(R.string.choose_image)),
                                  1);
  }
  
  // 点击 <input /> 来选择图片
  @Override
  @TargetApi(7)
  public void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
    // Same as the three-argument overload: a pending callback is replaced and only images are
    // offered.
    webView.mUploadMessage = uploadMsg;
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    webView.context.startActivityForResult(
                                  Intent.createChooser(i,
                                                       webView.context.getString(R.string.choose_image)),
                                  1);    
    
  }
  
  @Override
  public void openFileChooser(ValueCallback uploadMsg)
  {
    // A chooser starts only when no callback is waiting, so a request made while one is pending
    // opens nothing.
    if (webView.mUploadMessage==null)
    {
      webView.mUploadMessage = uploadMsg;
      Intent i = new Intent(Intent.ACTION_GET_CONTENT);
      i.addCategory(Intent.CATEGORY_OPENABLE);
      // Unlike the other overloads, any MIME type may be chosen.
      i.setType("*/*");
      webView.context.startActivityForResult(
    		  Intent.createChooser(i, webView.context.getString(R.string.choose_file)),
    		  1);
    }
  }
  
  @Override
  public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
  {
    // Returning true tells WebView the alert is handled here. Because result.cancel() runs right
    // after the dialog is shown, the page's script continues at once instead of waiting for the
    // close button.
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)  
    .setTitle(R.string.dialog_title)  
    .setMessage(message)  
    .setNegativeButton(R.string.dialog_close,  
        new JsAlertNegativeListener(this));
        // 设置确定按钮  
    builder.setCancelable(true);
    builder.create();
    builder.show();
    result.cancel();
    return true;
  }
  
  @Override
  public void onGeolocationPermissionsShowPrompt(final String origin,
                                                 final GeolocationPermissions.Callback callback)
  {
    // 获取地理位置权限
    new AlertDialog.Builder(MyApplication.currentActivity)
    .setTitle(R.string.dialog_title)
    .setMessage(origin)
    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // Grants access for this origin; the third argument false means the decision is not
        // retained, so the prompt can come again.
        callback.invoke(origin, true, false);
      }
    })
    .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        // The cancel button and, below, dismissing the dialog both deny access without retaining
        // the decision.
        callback.invoke(origin, false, false);
      }
    })
    .setOnCancelListener(new DialogInterface.OnCancelListener()
    {
      @Override
      public void onCancel(DialogInterface dialog)
      {
        callback.invoke(origin, false, false);
      }
    })
    .show();

    super.onGeolocationPermissionsShowPrompt(origin,
    callback);
  }

  
}
