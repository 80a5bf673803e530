/*
 * When the player is prepared, swaps the loading view for the time view, sets the title to a fixed
 * text, starts playback and starts ProgressTickTask on the activity's scheduler after a first
 * one-second delay. No handle to the repeating task is kept here, so it runs until the scheduler
 * stops it.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2414455.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 视频准备完成时的事件
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        mp.start();

        // 每隔一秒更新一次进度
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
