/*
 * Click listener in the image viewer that only calls toggleControls on the activity's controller,
 * the counterpart of the showControls calls made by the viewer's touch listeners.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.ImageViewerActivity;

public final class ViewerButtonClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ViewerButtonClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.controller.toggleControls();
    }
}
