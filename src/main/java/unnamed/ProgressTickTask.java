/*
 * Runs on the scheduler's thread at each tick and only posts a new ProgressUpdater to the
 * activity's handler.
 */
package unnamed;

import cn.ralrotra.client2414455.MediaPlayerActivity;

final class ProgressTickTask implements Runnable {
    final MediaPreparedListener owner;

    ProgressTickTask(MediaPreparedListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 界面更新交给主线程执行
        MediaPlayerActivity.getHandler(owner.activity).post(new ProgressUpdater(this));
    }
}
