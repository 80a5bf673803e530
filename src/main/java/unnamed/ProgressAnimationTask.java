/*
 * Moves a progress value toward a total in fixed steps, one step every 10 ms on a background
 * thread. runProgressLoop works out the number of steps and publishes the total, the step and the
 * step index each time. onProgressUpdate turns those three values into the amount for that step
 * and passes it to the view's setProgress.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client2414455.view.WeShopUserInfoView;

/**
 * 分步刷新动画
 *
 */
public final class ProgressAnimationTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopUserInfoView userInfoView;

    /**
     * 通过父组件初始化
     *
     * @param view WeShopUserInfoView
     */
    ProgressAnimationTask(WeShopUserInfoView view) {
        super();
        userInfoView = view;
    }

    /*
     * (non-Javadoc)
     * 将当前线程优先级设为-19（高优先级）
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected final void onPreExecute() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected final Void doInBackground(Integer... progresses) {
        // progresses[0]=总量, [1]=每步增量（符号表示方向）
        return runProgressLoop(progresses);
    }

    /*
     * (non-Javadoc)
     * @see android.os.AsyncTask#onProgressUpdate(Progress[])
     */
    @Override
    protected final void onProgressUpdate(Integer... progresses) {
        // progresses[2]为当前步数；剩余量不足一步时只走剩余部分
        int contrast = progresses[0] - Math.abs(progresses[1]) * progresses[2];
        // The last step is cut to what remains and keeps the step's sign. For a total of 25 and a
        // step of 10, steps 1 and 2 have contrast 15 and 5 and give 10. Step 3 has contrast -5 and
        // gives 10-5 = 5, so the amounts add up to 25. A step of -10 gives the same sizes,
        // negated.
        int absItem = contrast > 0 ? progresses[1] :
                progresses[1] >= 0 ?
                        Math.abs(progresses[1]) - Math.abs(contrast) :
                        -(Math.abs(progresses[1]) - Math.abs(contrast));
        WeShopUserInfoView.setProgress(userInfoView, absItem);
    }

    private Void runProgressLoop(Integer... progresses) {
        // progresses[0]=总量, [1]=每步增量（符号表示方向）
        int maxLoop = progresses[0] / Math.abs(progresses[1]) + ((progresses[0] % Math.abs(progresses[1]) != 0) ? 1 : 0);
        for (int i = 0; i < maxLoop; i++) {
            // 发布进度
            publishProgress(progresses[0], progresses[1], i + 1);
            // 休眠10毫秒
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
