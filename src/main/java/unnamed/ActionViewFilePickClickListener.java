/*
 * Opens FileListActivity with isExtends set to true, for a result under request code 3. The intent
 * is built with the clicked view's context but started from the ActionView's activity, which
 * receives the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.FileListActivity;
import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewFilePickClickListener implements View.OnClickListener {

    private ActionView view;

    public ActionViewFilePickClickListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {

        Intent pickFileIntent = new Intent(v.getContext(), FileListActivity.class);
        pickFileIntent.putExtra("isExtends", true);
        ActionView.getActivity(view).startActivityForResult(pickFileIntent, 3);
    }
}
