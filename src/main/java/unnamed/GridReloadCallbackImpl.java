/*
 * Forwards a reload request to CListGridImgTxtView.reload for the grid view it was built with.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CListGridImgTxtView;

public final class GridReloadCallbackImpl implements LoadCallback{

	private CListGridImgTxtView view;
	
	public GridReloadCallbackImpl(CListGridImgTxtView view){
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		CListGridImgTxtView.reload(this.view);
	}

}
