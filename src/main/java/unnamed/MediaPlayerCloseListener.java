/*
 * Click handler that finishes the media player activity, closing the player screen whenever its
 * view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MediaPlayerActivity;

public final class MediaPlayerCloseListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaPlayerCloseListener(MediaPlayerActivity owner) {
		this.activity = owner;
	}

	public void onClick(View paramView) {
		activity.finish();
	}
}
