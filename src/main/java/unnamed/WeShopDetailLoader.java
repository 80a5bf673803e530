package unnamed;

import android.os.Build;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Starts the detail and comment loads for a detail page once its callback fires.
 */
public final class WeShopDetailLoader implements DetailCallback {
	private WeShopDetailPageView view;
	private DetailDataSource source;

	public WeShopDetailLoader(WeShopDetailPageView view, DetailDataSource source) {
		super();

		this.view = view;
		this.source = source;
	}

	@Override
	public final void onComplete() {
		// The detail task only runs when detail info exists and the source settings ask for it;
		// comments load independently of this.
		if (WeShopDetailPageView.getDetailInfo(this.view) != null && this.source.settings.loadDetail) {
			WeShopDetailPageView
					.setDetailTask(
							this.view,
							new DetailLoadTask(WeShopDetailPageView
									.getActivity(this.view),
									WeShopDetailPageView.getDetailInfo(this.view), null,
									this.source.detailId));
			// From API 11 each task gets its own new pool of three core threads, so it does not
			// queue behind other tasks on the default executor.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getDetailTask(this.view).executeOnExecutor(
						new ThreadPoolExecutor(3, 100, 0L,
								TimeUnit.MILLISECONDS,
								new LinkedBlockingQueue()));
			} else {
				WeShopDetailPageView.getDetailTask(this.view).execute();
			}
		}

		if (!MyApplication.commentsDisabled) {
			WeShopDetailPageView
					.setCommentTask(this.view,
							new DetailCommentTask(WeShopDetailPageView
									.getActivity(this.view)));
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView
						.getCommentTask(this.view)
						.executeOnExecutor(
								new ThreadPoolExecutor(3, 100, 0L,
										TimeUnit.MILLISECONDS,
										new LinkedBlockingQueue()));
			} else {
				WeShopDetailPageView.getCommentTask(this.view).execute();
			}
		}
	}

}
