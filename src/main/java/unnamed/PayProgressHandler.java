/*
 * Runs download progress messages on the given looper and updates the download dialog. Message -1
 * shows an error text from the message data, 0 sets the bar's maximum to 100, 1 sets the
 * percentage, and 2 shows a finished message and installs the downloaded file.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.ralrotra.client2414455.WeShopPayActivity;

public final class PayProgressHandler extends Handler {
	private WeShopPayActivity activity;

	public PayProgressHandler(WeShopPayActivity a, Looper l) {
		super(l);
		activity = a;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) { // 检验下载线程是否已经中断了
			Bundle data;
			Log.i("msg what", msg.what + "");
			switch (msg.what) {
			case -1:
				data = msg.getData();
				String error = data.getString("error");
				WeShopPayActivity.getDownloadDialog(activity).setMessage(error);
				break;
			case 0:
				// 初始显示
				WeShopPayActivity.getDownloadDialog(activity).setMax(100);
				break;
			case 1:
				// 已下载的大小
				int progress = activity.total > 0 ? (int) (activity.downloaded * 100L / activity.total) : 0; // 计算进度
				WeShopPayActivity.getDownloadDialog(activity).setProgress(progress);
				break;
			case 2:
				// 完毕了
				WeShopPayActivity.getDownloadDialog(activity).setMessage(activity.getResources().getString(2131165699));
				// The path must match the file DownloadThread writes.
				WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
				break;
			default:
				break;
			}
		}
		super.handleMessage(msg);
	}
}
