/*
 * Clears the chosen file: the ActionView's file URI becomes null, the file-pick view shows again
 * and the file-info view is hidden, so the field returns to its empty look.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewClearImageClickListener implements View.OnClickListener {

    private ActionView view;

    public ActionViewClearImageClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ActionView.setFileUri(view, null);
        ActionView.getFilePickView(view).setVisibility(View.VISIBLE);
        ActionView.getFileInfoView(view).setVisibility(View.GONE);
    }

}
