/*
 * Runs as a DetailCallback when detail data is ready and starts the follow-up background loads for
 * the detail page. A DetailLoadTask is created only when the view has an item and the source's
 * settings ask for detail loading. A DetailCommentTask is started unless comments are disabled for
 * the whole application. Each task is stored on the view before it runs, so the view keeps a
 * reference to the running task.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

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
		if (WeShopDetailPageView.getItem(this.view) != null && this.source.settings.loadDetail) {
			WeShopDetailPageView
					.setDetailTask(
							this.view,
							new DetailLoadTask(WeShopDetailPageView
									.getActivity(this.view),
									WeShopDetailPageView.getItem(this.view), null,
									this.source.detailId));
			// From API 11 the task runs on the shared thread pool, so it does not queue behind
			// other tasks on the default serial executor.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getDetailTask(this.view).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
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
								AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getCommentTask(this.view).execute();
			}
		}
	}

}
