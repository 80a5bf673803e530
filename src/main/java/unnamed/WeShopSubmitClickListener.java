/*
 * Submit button handler for the evaluation view. It hides the soft keyboard, then either tells the
 * user that pictures are still uploading or builds the picture-id list and hands it to
 * WeShopSubmitTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

public final class WeShopSubmitClickListener implements View.OnClickListener {

	final WeShopEvaluationView view;
	final ActionItem actionItem;

	public WeShopSubmitClickListener(final WeShopEvaluationView view, final ActionItem actionItem) {
		super();

		this.view = view;
		this.actionItem = actionItem;
	}

	@Override
	public final void onClick(final View clicked) {
		WeShopEvaluationView.getInputManager(this.view).hideSoftInputFromWindow(
				WeShopEvaluationView.getCommentInput(this.view).getWindowToken(), 0);
		if (!WeShopEvaluationView.hasValidPics(this.view)) {
			Toast.makeText(WeShopEvaluationView.getActivity(this.view),
					R.string.evaluation_uploading, Toast.LENGTH_SHORT).show();
		} else {
			String picIds = "";
			int i = 0;
			// Takes the first picture id of each upload result and appends a comma to each one, so
			// ids 5 and 9 give "5,9," with the trailing comma kept; no results give an empty
			// string.
			while (i < WeShopEvaluationView.getUploadResults(this.view).size()) {
				picIds = picIds
						+ ((UploadedPic) ((UploadResult) WeShopEvaluationView.getUploadResults(this.view).get(i)).pics.get(0)).picId + ",";
				++i;
			}

			new Thread(new WeShopSubmitTask(this, picIds)).start();
		}
	}
}
