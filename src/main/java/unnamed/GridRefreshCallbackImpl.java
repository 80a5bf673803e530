/*
 * On completion, hands the grid view's current item list to its grid adapter so the grid shows the
 * latest items.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CListGridImgTxtView;

public final class GridRefreshCallbackImpl implements DetailCallback {


	private CListGridImgTxtView view;
	
	public GridRefreshCallbackImpl(CListGridImgTxtView view){
		this.view = view;
	}
	
	@Override
	public final void onComplete() {
		CListGridImgTxtView.getGridAdapter(this.view).setItems(CListGridImgTxtView.getItems(this.view));
	}

}
