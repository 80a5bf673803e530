package unnamed;

import cn.ralrotra.client2414455.view.CListGridImgTxtView;

/**
 * Loads the grid's current page off the UI thread, then shows it: in place of the cells on a
 * refresh, after them otherwise.
 */
public final class GridLoadRunnable implements Runnable {

    private final CListGridImgTxtView view;

    public GridLoadRunnable(CListGridImgTxtView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The loading flag is set before the request starts; showPage receives the result on the
        // activity's handler.
        CListGridImgTxtView.setLoading(view, true);
        ListData data = null;
        try {
            data = DialogHelper.requestList(CListGridImgTxtView.getActivity(view), CListGridImgTxtView.getRequestId(view),
                    "", CListGridImgTxtView.getPage(view), 0, CListGridImgTxtView.getRequestParam(view));
        } catch (Exception e) {
            DialogHelper.logError("CListGridImgTxtView", "grid not loaded", e);
        }
        // A failed request leaves loaded null, and showPage is still posted with it, so the view
        // hears back either way.
        final ListData loaded = data;
        // The view is touched only on the activity's handler, not on this thread.
        CListGridImgTxtView.getActivity(view).handler.post(new Runnable() {
            public void run() {
                CListGridImgTxtView.showPage(view, loaded);
            }
        });
    }
}
