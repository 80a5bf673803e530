package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2414455.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity owner){
		this.activity = owner;
	}

	public final void onProgressChanged(SeekBar paramSeekBar, int paramInt,
			boolean paramBoolean) {
		if (paramBoolean) {
			MediaPlayerActivity.getMediaPlayer(activity).seekTo((int) (paramInt * 1.0D
					/ paramSeekBar.getMax() * MediaPlayerActivity.getMediaPlayer(activity)
					.getDuration()));
			paramSeekBar.setProgress(paramInt);
		}
	}

	public final void onStartTrackingTouch(SeekBar paramSeekBar) {
	}

	public final void onStopTrackingTouch(SeekBar paramSeekBar) {
	}
}
