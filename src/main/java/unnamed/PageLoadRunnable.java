/*
 * Shows a page's status message through the detail view's showMessage, reached through the owner
 * holder's parent view.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class PageLoadRunnable implements Runnable {
	private DetailPageHolder owner;
	private PageDataHolder item;

	PageLoadRunnable(DetailPageHolder owner, PageDataHolder item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.owner.parent.view, WeShopDetailPageView.getActivity(this.owner.parent.view),
				this.item.status.message);
	}
}
