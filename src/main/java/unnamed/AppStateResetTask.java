package unnamed;

import cn.ralrotra.client2414455.MyApplication;

/**
 * Clears the application's exit-armed flag when run, e.g. from a posted or scheduled callback.
 */
public final class AppStateResetTask implements Runnable {
    private MyApplication application;

    public AppStateResetTask(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        MyApplication.setExitArmed(application, false);
    }
}
