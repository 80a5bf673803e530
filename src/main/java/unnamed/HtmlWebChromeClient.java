/*
 * Chrome client for the HTML-mode web view that answers file-upload requests with a system chooser
 * and page alerts with a native dialog. Each openFileChooser overload stores the page's callback
 * in the activity and starts the chooser with request code 1, so the choice comes back to the
 * activity's result callback under that code.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2414455.HtmlModeActivity;
import cn.ralrotra.client2414455.MyWebChromeClient;
import cn.ralrotra.client2414455.R;

final class HtmlWebChromeClient extends MyWebChromeClient {
    private HtmlModeSetupTask owner;

    HtmlWebChromeClient(HtmlModeSetupTask owner, WebChromeClient client) {
        super(client);
        this.owner = owner;
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadCallback(owner.activity.activity, uploadMsg);

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        owner.activity.activity.startActivityForResult(Intent.createChooser(i, owner.activity.activity.getString(R.string.choose_image)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadCallback(owner.activity.activity, uploadMsg);

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        owner.activity.activity.startActivityForResult(Intent.createChooser(i, owner.activity.activity.getString(R.string.choose_image)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        // The one-argument overload opens a chooser only when no callback is pending, so a request
        // made while one is open is dropped; it accepts any file type.
        if (HtmlModeActivity.getUploadCallback(owner.activity.activity) == null) {
            HtmlModeActivity.setUploadCallback(owner.activity.activity, uploadMsg);

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            owner.activity.activity.startActivityForResult(Intent.createChooser(i, owner.activity.activity.getString(R.string.choose_file)), 1);
        }
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(owner.activity.activity)
                .setTitle(R.string.dialog_title).setMessage(message).setNegativeButton(R.string.dialog_close, new JsAlertNegativeListener(this));
        alertBuilder.setCancelable(false);
        alertBuilder.create();
        alertBuilder.show();
        // The alert is answered at once, before the user closes the dialog, so the page script
        // goes on; returning true keeps the web view from showing its own dialog.
        result.cancel();
        return true;
    }
}
