/*
 * Seeks the activity's media player when the user moves the seek bar; progress changes made in
 * code and the touch start and stop callbacks are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2414455.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity owner){
		this.activity = owner;
	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			// Progress maps linearly onto the duration: with max 100 and a 200000 ms track,
			// progress 25 seeks to 25 / 100 * 200000 = 50000 ms.
			MediaPlayerActivity.getMediaPlayer(activity).seekTo((int) (progress * 1.0D
					/ seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(activity)
					.getDuration()));
			seekBar.setProgress(progress);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
