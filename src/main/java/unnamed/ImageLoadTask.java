package unnamed;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Runs off the UI thread; removes the favourite and posts the result back to the UI handler.
 */
public final class ImageLoadTask implements Runnable {
	final WeShopDetailPageView view;

	public ImageLoadTask(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void run() {
		try {
			FavoriteResponse response = DialogHelper.removeFavorite(this.view
					.getContext(), WeShopDetailPageView.getDetail(this.view).shop.favorite.id);
			// Only a successful response reaches the UI; failures and exceptions are only logged.
			if (response.status.success)
				WeShopDetailPageView.getHandler(this.view).post(
						new FavoriteStateRunnable(this, response));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
