/*
 * Opens ImageViewDialogActivity from the ActionView's activity when tapped. It passes only the
 * form field's sourceId, under the "SourceID" extra, and no result is awaited.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.ImageViewDialogActivity;
import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewImageClickListener implements View.OnClickListener {

    private ActionView view;
    private FormField item;

    public ActionViewImageClickListener(ActionView view, FormField item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(view).startActivity(intent);
    }

}
