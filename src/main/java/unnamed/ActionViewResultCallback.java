/*
 * Passes successful activity results on to the ActionView and drops results with any other code.
 * If the view has not finished loading, the request code, result code and data are stored and
 * flagged pending, so ActionViewBuildRunnable can replay them once loading ends. A second result
 * before then replaces the first.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewResultCallback implements ActivityResultListener {

    private ActionView view;

    public ActionViewResultCallback(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (!ActionView.isLoaded(view)) {
                ActionView.setRequestCode(view, requestCode);
                ActionView.setResultCode(view, resultCode);
                ActionView.setResultData(view, data);
                ActionView.setResultPending(view, Boolean.valueOf(true));
            } else {
                ActionView.setResultPending(view, Boolean.valueOf(false));
                view.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
