/*
 * Loads the ad image in the background. A copy cached in app-private storage, under a name built
 * from the URL's MD5, is decoded directly; otherwise the image is downloaded, scaled and saved as
 * PNG. onPostExecute then shows the bitmap, wires the click action for style 0, marks the ad as
 * shown and counts down the init latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client2414455.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	ArrayList urls;

	public IconLoadTask2(PhoneGap a, Context context, ImageView imageView, ArrayList urls) {
		activity = a;
		this.context = context;
		this.imageView = imageView;
		this.urls = urls;
	}

	private Bitmap loadIcon(String... urls) {
		Bitmap bitmap = null;
		try {
			String url = urls[0];
			// The same URL always maps to the same file name, so one download serves later
			// launches.
			String fileName = "ZHUI_ICONCACHE_" + AppUtil.md5(url) + ".png";
			if (activity.getFileStreamPath(fileName).exists()) {

				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(fileName).getAbsolutePath());
			} else {
				Bitmap temp = HttpClient.downloadBitmap(context, url);
				int height = temp.getHeight();
				int width = temp.getWidth();

				// Width is 60% of the screen width and height keeps the aspect ratio: a 500x250
				// image on a 1080-pixel-wide screen becomes 648x324.
				int widthNew = 60 * activity.getWindowManager().getDefaultDisplay().getWidth() / 100;
				int heightNew = widthNew * height / width;

				bitmap = Bitmap.createScaledBitmap(temp, widthNew, heightNew, true);
				// createScaledBitmap can return the source itself when the size is unchanged, so
				// the source is recycled only when it is a distinct bitmap.
				if (bitmap != temp) {
					temp.recycle();
				}
				FileOutputStream iconfos = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
				boolean saved = false;
				try {
					saved = bitmap.compress(Bitmap.CompressFormat.PNG, 90, iconfos);
				} finally {
					iconfos.close();
					// A failed compress deletes the partial file, so the next run downloads again
					// instead of decoding a bad cache entry.
					if (!saved) {
						activity.deleteFile(fileName);
					}
				}
			}
		} catch (Exception ex) {
			// Exceptions are only logged; whatever bitmap was built before the failure, possibly
			// null, is returned.
			ex.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if (activity.adConfig.style == 0) {
				imageView.setOnClickListener(new AdClickListener(this));
			}
			PhoneGap.setAdShown(activity, true);
		}
		// Counted down even when the bitmap is null, so StartupRunnable does not stay blocked
		// after a failed load.
		PhoneGap.getInitLatch().countDown();
	}
}
