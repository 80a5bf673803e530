package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

/**
 * Uses the second action in the list, so d must hold at least two items.
 */
public final class DefaultOrderActionListener implements View.OnClickListener {
	
	private WeShopOrderDetailPage page;
	
	public DefaultOrderActionListener(WeShopOrderDetailPage p) {
		page = p;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopOrderDetailPage.getDetail(page).actions.get(1).confirmed = false;
		// The action's confirmed flag is cleared before launch, changing the stored item for later uses
		// too.
		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), 
				WeShopOrderDetailPage.getDetail(page).actions.get(1), null);
	}

}
