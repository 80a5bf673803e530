/*
 * Shows the server's error message as a long toast in the ActionView's activity, posted from
 * ActionViewSpinnerListener's worker thread through the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.ActionView;

final class ToastMessageRunnable implements Runnable {

    private String message;
    private ActionViewSpinnerListener owner;

    ToastMessageRunnable(ActionViewSpinnerListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(owner.view), message, Toast.LENGTH_LONG).show();
    }

}
