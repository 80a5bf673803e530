/*
 * Refreshes the time text and seek bar from the player, doing nothing while playback is paused or
 * stopped, so the last values stay shown.
 */
package unnamed;

import cn.ralrotra.client2414455.MediaPlayerActivity;

/**
 * 更新进度数值和进度条界面，不能直接更新UI，必须通过Post方式
 */
final class ProgressUpdater implements Runnable {
    private ProgressTickTask owner;

    ProgressUpdater(ProgressTickTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getMediaPlayer(owner.owner.activity).isPlaying()) {
            // 更新时间及进度
            float currentPosition = MediaPlayerActivity.getMediaPlayer(owner.owner.activity).getCurrentPosition();
            // The position is a float so the division keeps its fraction: at 30000 of 120000 ms
            // with a bar maximum of 100 the bar gets 25, where integer division would give 0.
            int duration = MediaPlayerActivity.getMediaPlayer(owner.owner.activity).getDuration();

            // 更新时间显示
            MediaPlayerActivity.getTimeView(owner.owner.activity).setText(
                    MediaPlayerActivity.formatTime((int) currentPosition) + " / " + MediaPlayerActivity.formatTime(duration));

            // 更新进度条
            MediaPlayerActivity.getSeekBar(owner.owner.activity).setProgress(
                    (int) (currentPosition / duration * MediaPlayerActivity.getSeekBar(owner.owner.activity).getMax()));
        }
    }
}
