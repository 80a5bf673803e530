/*
 * Opens ImageViewDialogActivity for a tapped image, passing the entry's source id under the
 * "SourceID" extra. The intent is built and started from the ActionView's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.ImageViewDialogActivity;
import cn.ralrotra.client2414455.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {

	private ActionView actionView;
	private ImageEntry item;
	
	public ImageViewClickListener(ActionView actionView, ImageEntry item){
		this.actionView = actionView;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		i.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(actionView).startActivity(i);
	}

}
