/*
 * Refresh action of the viewer menu: each tap starts a new ViewerLoadTask for the activity's
 * current SourceID, executed with no arguments.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.ImageViewerActivity;

final class ViewerLaunchListener implements View.OnClickListener {
    private ViewerMenuAdapter adapter;

    ViewerLaunchListener(ViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        new ViewerLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
    }
}
