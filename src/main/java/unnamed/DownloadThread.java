/*
 * Downloads an APK from the server base URL into the activity's download directory as umspay.apk.
 * It reports progress through notifyDownloadProgress with codes that match PayProgressHandler's
 * cases: 0 at the start, 1 after each chunk and 2 when the file is complete. On any exception it
 * logs the error, closes the progress dialog on the UI thread and shows a retry toast instead of
 * sending 2.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadThread extends Thread {
	private DownloadClickListener owner;

	DownloadThread(DownloadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			URL url = new URL(ServerConfig.getBaseUrl(owner.activity, "") + "/umspaysh/upload/QMJF.apk");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			InputStream is = conn.getInputStream();
			// getContentLength gives -1 when the server sends no length; the progress handler then
			// shows 0 percent rather than dividing by it.
			owner.activity.total = conn.getContentLength();
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			FileOutputStream fos = new FileOutputStream(file);
			int ch;
			byte[] buf = new byte[1024];
			// Reset before the first message so a repeated download starts the percentage from
			// zero.
			owner.activity.downloaded = 0;
			WeShopPayActivity.notifyDownloadProgress(owner.activity, 0);
			while (true) {
				ch = is.read(buf);
				if (ch == -1) {
					break;
				}
				fos.write(buf, 0, ch);
				owner.activity.downloaded += ch;
				WeShopPayActivity.notifyDownloadProgress(owner.activity, 1);
			}
			is.close();
			fos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			owner.activity.runOnUiThread(() -> {
				WeShopPayActivity.getDownloadDialog(owner.activity).dismiss();
				Toast.makeText(owner.activity, R.string.error_connect_retry, Toast.LENGTH_SHORT).show();
			});
			return;
		}
		// Reached only after both streams closed without error, so the install step gets the
		// complete file.
		WeShopPayActivity.notifyDownloadProgress(owner.activity, 2);
	}
}
