/*
 * Requests the current page through DialogHelper.requestList and routes the outcome. Success goes
 * to CListFullView.postData, an unsuccessful status posts ShowListRunnable to the UI handler, and
 * an exception clears the loading flag and posts LoadErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CListFullView;

public final class LoadDataRunnable implements Runnable {

    final CListFullView view;

    public LoadDataRunnable(CListFullView view){
        this.view = view;
    }

	@Override
	public final void run() {
		// The flag is raised before the request, so ScrollLoadListener won't start a second load
		// meanwhile.
		CListFullView.setLoading(this.view, true);
		try {
            CListFullView.setData(this.view, DialogHelper.requestList(CListFullView.getHostActivity(this.view), CListFullView.getRequestId(this.view), "", CListFullView.getPage(this.view), 0, CListFullView.getRequestParam(this.view))); 
            CListFullView.setFirstLoad(this.view, false);
			if (CListFullView.getData(this.view).status.success) {
				CListFullView.postData(this.view);
			} else { 
				final ApiResult apiResult = CListFullView.getData(this.view).status;
				final String errorString = CListFullView.getData(this.view).status.message;
				CListFullView.getUiHandler(this.view).post(new ShowListRunnable(this, apiResult, errorString));
			}
		} catch (Exception e) {
            CListFullView.setLoading(this.view, false);
			CListFullView.getUiHandler(this.view).post(new LoadErrorRunnable(this, e));
		}
		
	}

}
