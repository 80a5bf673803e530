/*
 * Click in the image preview dialog: opens the full image viewer for the same SourceID, passed as
 * an intent extra, and finishes the dialog activity so that back skips it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.ImageViewDialogActivity;
import cn.ralrotra.client2414455.ImageViewerActivity;

public final class ImageDialogClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public ImageDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
