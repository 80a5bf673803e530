/*
 * Toggles playback from the play/pause button: while playing it pauses and shows the play icon,
 * otherwise it starts and shows the pause icon, so the icon offers the opposite of the new state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MediaPlayerActivity;
import cn.ralrotra.client2414455.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getMediaPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getMediaPlayer(activity).start();
        }
    }
}
