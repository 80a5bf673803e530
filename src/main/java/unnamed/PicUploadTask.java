/*
 * Uploads one evaluation picture, chosen by its index in the adapter, as a JPEG file part. The
 * constructor marks the entry as uploading and hides its delete button. doInBackground performs
 * the upload, and onPostExecute records the result and marks the entry done. If the upload throws,
 * UploadResetRunnable restores the entry. The index must stay valid in the adapter until the task
 * ends.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

public final class PicUploadTask
  extends AsyncTask
{
  /**
   * Stays null unless the upload call returns, so an upload that throws hands null to
   * onPostExecute.
   */
  private UploadResult result;
  final WeShopEvaluationView view;
  /**
   * Package-visible so UploadResetRunnable can find the same entry.
   */
  int index;
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    return uploadPic();
  }
  
  protected final void onPostExecute(Object paramObject)
  {
    UploadResult localUploadResult = (UploadResult)paramObject;
    // A failed upload (null) has been reset already and gives no result.
    if (localUploadResult == null) return;
    // Runs on the UI thread; setting progress to 100 makes the adapter hide the overlay and the
    // percent label.
    WeShopEvaluationView.getUploadResults(this.view).add(localUploadResult);
    WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).progress = 100;
    WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
  }
  
  public PicUploadTask(WeShopEvaluationView paramWeShopEvaluationView, int paramInt)
  {
    this.view = paramWeShopEvaluationView;
    this.index = paramInt;
    // Clearing deletable hides the delete button while the upload is in flight.
    WeShopEvaluationView.getAdapter(paramWeShopEvaluationView).getEntry(this.index).deletable = 0;
    WeShopEvaluationView.getAdapter(paramWeShopEvaluationView).getEntry(this.index).progress = 0;
    WeShopEvaluationView.getAdapter(paramWeShopEvaluationView).notifyDataSetChanged();
  }
  
  private UploadResult uploadPic()
  {
    byte[] picData = null;
    try
    {
      // Only type 1 entries are read from disk and compressed; for other types the part carries
      // null data.
      if (WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).type == 1) {
        picData = AppUtil.compressBitmap(BitmapFactory.decodeFile(WeShopEvaluationView.resolvePicPath(this.view, WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).id)), false);
      }
      UploadFile localUploadFile = new UploadFile("Camera.jpg", picData, "" + WeShopEvaluationView.getAdapter(this.view).getEntry(this.index).id, "image/jpeg");
      BaseActivity localBaseActivity = WeShopEvaluationView.getActivity(this.view);
      UploadFile[] uploadFiles = { localUploadFile };
      Handler localHandler = WeShopEvaluationView.getHandler(this.view);
      EvaluationPicAdapter localAdapter = WeShopEvaluationView.getAdapter(this.view);
      PicEntry localPicEntry = WeShopEvaluationView.getAdapter(this.view).getEntry(this.index);
      String url = localBaseActivity.getString(R.string.upload_url) + "/api/PicUpload." + ServerConfig.pageExtension;
      String params = "itemId=0&picType=2" + ServerConfig.getCommonParams(localBaseActivity);
      this.result = new UploadResult(HttpClient.uploadFile(localBaseActivity, url, params, uploadFiles, localHandler, localAdapter, localPicEntry));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // The reset is posted to the handler because this runs on the background thread.
      WeShopEvaluationView.getHandler(this.view).post(new UploadResetRunnable(this));
    }
    return this.result;
  }
}
