/*
 * Starts the download after the user confirms. It builds a horizontal progress dialog, stores it
 * on the activity where DownloadThread and PayProgressHandler reach it through getDownloadDialog,
 * and shows it. It then starts DownloadThread and closes the confirming dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopPayActivity;

public final class DownloadClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;

	public DownloadClickListener(WeShopPayActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 显示进度
		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		// The dialog is stored before the thread starts, since the progress and error steps read
		// it back through getDownloadDialog.
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		WeShopPayActivity.getDownloadDialog(activity).setTitle(activity.getResources().getString(R.string.dialog_title));
		WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(R.string.downloading));
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false); // 设置进度条是否为不明确
		// Back-button and outside-touch dismissal are both disabled, so only code can close this
		// dialog.
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		WeShopPayActivity.getDownloadDialog(activity).show();
		new DownloadThread(this).start();
		dialog.dismiss();
	}
}
