/*
 * Handles taps on the add-picture control of the evaluation view. When at least one cover exists,
 * it opens BaseActivity with action type 200007, the first cover and the currently selected
 * pictures, and expects a result under request code 60234. Otherwise it posts WeShopAddPicRunnable
 * to the view's handler to show a no-cover message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

import java.io.Serializable;

public final class WeShopAddPicClickListener implements View.OnClickListener {
	final WeShopEvaluationView view;

	public WeShopAddPicClickListener(final WeShopEvaluationView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(final View clicked) {
		if (WeShopEvaluationView.getCoverList(this.view).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view),
					BaseActivity.class);
			ActionItem action = new ActionItem();
			action.actionType = 200007;
			intent.putExtra("CoverInfo", ((Serializable) WeShopEvaluationView
					.getCoverList(this.view).get(0)));
			intent.putExtra("ActionItem", action);
			intent.putParcelableArrayListExtra("SelectedPics",
					WeShopEvaluationView.getSelectedPics(this.view));
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getHandler(this.view).post(new WeShopAddPicRunnable(this));
		}
	}
}
