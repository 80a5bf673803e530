/*
 * Starts a camera capture into a fixed camera.jpg under the app's folder on external storage, but
 * only while the album has room. When it is full, the count label shakes instead. The path is
 * stored on the album view before the intent goes out under request code 50001. If external
 * storage is not mounted, a dialog shows the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener implements View.OnClickListener {
	private AlbumHolder owner;

	CameraCaptureListener(AlbumHolder holder) {
		owner = holder;
	}

	@Override
	public final void onClick(View view) {
		// Capture is allowed only while the list has at most nine entries. The strip shows one
		// fewer cell than the list size.
		if (WeShopAlbumView.getPhotos(owner.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();
			if (state
					.equals(Environment.MEDIA_MOUNTED)) {
				WeShopAlbumView.setCameraPath(owner.albumView,Environment
						.getExternalStorageDirectory().getAbsolutePath()
						+ File.separatorChar
						+ "Android/data/"
						+ WeShopAlbumView.getActivity(owner.albumView).getPackageName()
						+ "/files/"
						+ "camera.jpg");
				File photoFile = new File(
						WeShopAlbumView.getCameraPath(owner.albumView));
				try {
					// An existing file is reused as it is. Otherwise its parent folders and an
					// empty file are created, and any failure is only logged, so the intent is
					// still sent.
					if (!photoFile.exists()) {
						photoFile.getParentFile().mkdirs();
						photoFile.createNewFile();
					}
				} catch (IOException e) {
					DialogHelper.logError("ZhuiDebug", "Could not create file.", e);
				}

				DialogHelper.log(
						"ZhuiDebug",
						WeShopAlbumView.getCameraPath(owner.albumView));
				Uri mCameraUri = Uri.fromFile(photoFile);
				Intent intent = new Intent(
						"android.media.action.IMAGE_CAPTURE");
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
				WeShopAlbumView.getActivity(owner.albumView).startActivityForResult(intent, 50001);
			} else {
				new AlertDialog.Builder(WeShopAlbumView.getActivity(owner.albumView))
						.setMessage(
								WeShopAlbumView.getActivity(owner.albumView).getString(R.string.storage_unavailable)
										+ state)
						.setCancelable(true).create().show();
			}
		} else {
			WeShopAlbumView.getCountLabel(owner.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(owner.albumView));
		}
	}
}
