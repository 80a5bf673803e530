/*
 * Receives the result of the picture-picking screen for the evaluation view and updates the
 * picture area. A result counts only with request code 60234 and result code 50000. The returned
 * SelectedPics list replaces the view's selection. Then either the grid is shown with a new
 * EvaluationPicAdapter and pending uploads start, or the add-picture control is shown again.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationActivityResult implements
		ActivityResultListener {
	private WeShopEvaluationView view;

	public WeShopEvaluationActivityResult(final WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		if (requestCode == 60234 && resultCode == 50000) {
			ArrayList selected = data.getParcelableArrayListExtra("SelectedPics");
			if (selected != null) {
				WeShopEvaluationView.setSelectedPics(this.view, selected);
			}

			// With one entry or fewer, the grid is hidden and the add-picture control comes back.
			if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1) {
				WeShopEvaluationView.getAddPicView(this.view).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPicAdapter(
						this.view,
						new EvaluationPicAdapter(this.view,
								WeShopEvaluationView.getSelectedPics(this.view)));
				WeShopEvaluationView.getPicGrid(this.view).setAdapter(
						WeShopEvaluationView.getAdapter(this.view));
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView
						.getContentLayout(this.view).getLayoutParams();
				// Rule 3 is RelativeLayout.BELOW, so the content layout is placed under
				// submitPicLayout while the grid is visible.
				layoutParams.addRule(3, R.id.submitPicLayout);
				WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);
				int index = 0;
				// Upload every picture that has not finished uploading yet
				while (index < WeShopEvaluationView.getAdapter(this.view).getCount() - 1) {
					if (WeShopEvaluationView.getAdapter(this.view).getEntry(index).progress != 100) {
						// Each PicUploadTask gets the view and the index of the entry it uploads.
						PicUploadTask uploadTask = new PicUploadTask(this.view, index);
						if (Build.VERSION.SDK_INT >= 11) {
							uploadTask.executeOnExecutor(
									AsyncTask.THREAD_POOL_EXECUTOR,
									new Void[0]);
						} else {
							uploadTask.execute(new Void[0]);
						}
					}

					++index;
				}
			} else {
				WeShopEvaluationView.getAddPicView(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(this.view).setVisibility(View.GONE);
			}
		}
	}
}
