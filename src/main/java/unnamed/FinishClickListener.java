/*
 * Click listener that closes the image viewer by finishing its activity, which returns to the
 * screen below it in the back stack.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
