/*
 * Forwards a reload request to CListFullView.reload for its list view, just as LoadCallbackImpl
 * does.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CListFullView;

public final class ReloadCallbackImpl implements LoadCallback {

	private CListFullView view;
	
	public ReloadCallbackImpl(CListFullView view){
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		CListFullView.reload(view);
	}

}
