package unnamed;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Background loop that moves the gallery one picture every three seconds until its thread is
 * interrupted.
 */
public final class WeShopAutoScrollTask implements Runnable {

	private WeShopDetailPageView view;

	public WeShopAutoScrollTask(final WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void run() {
		// Scrolls the gallery every 3 seconds, turning around at either end
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException ex) {
				return;
			}

			int position = WeShopDetailPageView.getGallery(this.view).getSelectedItemPosition();
			// Marks the coming scroll as automatic rather than made by the user.
			WeShopDetailPageView.setUserScrolled(this.view, false);

			if (WeShopDetailPageView.isReverse(this.view)) {
				WeShopDetailPageView.getGallery(this.view).scrollPrevious();
				// The position is read before scrolling, so the direction flips after the step
				// that started at the first or last picture.
				if (position > 0) {
					continue;
				}

				WeShopDetailPageView.setReverse(this.view,
						!WeShopDetailPageView.isReverse(this.view));
				continue;
			}

			WeShopDetailPageView.getGallery(this.view).scrollNext();
			if (position < WeShopDetailPageView.getDetail(this.view).goods.pictures.size() - 1) {
				continue;
			}

			WeShopDetailPageView.setReverse(this.view, !WeShopDetailPageView.isReverse(this.view));
		}
	}
}
