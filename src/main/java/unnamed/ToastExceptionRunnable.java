/*
 * Shows the exception's message as a long toast in the spinner listener's ActionView activity; it
 * is posted through the view's handler from the listener's worker thread.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.view.ActionView;

final class ToastExceptionRunnable implements Runnable {

    private Exception error;
    private ActionViewSpinnerListener owner;

    ToastExceptionRunnable(ActionViewSpinnerListener owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(ActionView.getActivity(owner.view), error.getMessage(), Toast.LENGTH_LONG).show();
    }

}
