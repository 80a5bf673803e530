/*
 * Clears the chosen photo: the ActionView's photo URI becomes null, the preview image is emptied
 * and the clear button is hidden until another photo is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewClearPhotoClickListener implements View.OnClickListener {

    private ActionView view;

    public ActionViewClearPhotoClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {

        ActionView.setPhotoUri(view, null);
        ActionView.getPhotoHolder(view).preview.setImageBitmap(null);
        ActionView.getPhotoHolder(view).clearButton.setVisibility(View.GONE);
    }

}
