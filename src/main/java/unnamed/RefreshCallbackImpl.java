/*
 * On completion, ends the list view's loading state through CListFullView.finishLoading.
 */
package unnamed;

import cn.ralrotra.client2414455.view.CListFullView;

public final class RefreshCallbackImpl implements DetailCallback{

	private CListFullView view;
	
	public RefreshCallbackImpl(CListFullView view){
		this.view = view;
	}
	
	@Override
	public final void onComplete() {
		CListFullView.finishLoading(this.view);
	}

}
