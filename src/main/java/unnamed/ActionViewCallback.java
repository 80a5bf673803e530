/*
 * On completion, applies the background image of the result it was made with to the view's
 * activity, and leaves the background unchanged when that image is null.
 */
package unnamed;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewCallback implements ActionCallback {
    private ActionView view;
    private ApiFormShowList result;

    public ActionViewCallback(ActionView view, ApiFormShowList result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public final void onComplete() {
        if (result.backgroundImage != null) {
            ActionView.getActivity(view).applyBackground(result.backgroundImage, null);
        }
    }
}
