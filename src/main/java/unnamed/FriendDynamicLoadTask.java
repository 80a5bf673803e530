/*
 * Loads friend dynamics off the UI thread, then either opens BaseActivity with the result or
 * embeds a WeShopFriendDynamicView in a given container, depending on mode. The constructor shows
 * a loading dialog at once. doInBackground stores the fetched result in a field, and onPostExecute
 * reads that field on the UI thread, branches on it and finally dismisses the dialog. A null
 * result or a failed status shows an error message through ActionLauncher instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.LayoutRelative;
import cn.ralrotra.client2414455.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask {
	private Intent intent;
	private LoadingDialog loadingDialog;
	private ActionItem actionItem;
	private InnerItem innerItem;
	/**
	 * Negative values embed the view in container, 0 starts BaseActivity, and 1 starts it for a
	 * result with request code 60234.
	 */
	private int mode;
	private Context context;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private FriendDynamicResult result;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadFriendDynamic();
	}

	@Override
	protected final void onPostExecute(Object output) {
		FriendDynamicResult loaded = (FriendDynamicResult) output;
		// Null means the fetch threw or returned nothing, so the generic connect-retry text is
		// shown.
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					if (!this.actionItem.keepHistory) {
						// The opened screen leaves no back-stack entry.
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(this.intent,
								60234);
					}
				} else {
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(
							this.context);
					dynamicView.setLayoutParams(this.layoutParams);
					// On this path context must be a BaseActivity, because it is cast for setData.
					dynamicView.setData((BaseActivity) this.context, this.result);
					this.container.addView(dynamicView);
				}
			} else {
				ActionLauncher.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(R.string.error_connect_retry), null);
		}

		this.loadingDialog.dismiss();

		super.onPostExecute(loaded);
	}

	public FriendDynamicLoadTask(final Context context, final ActionItem actionItem,
			final int mode, final InnerItem innerItem, final LayoutRelative container,
			final RelativeLayout.LayoutParams layoutParams) {
		super();

		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute is called, and
		// stays until onPostExecute dismisses it.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	private FriendDynamicResult loadFriendDynamic() {
		try {
			// Runs on the worker thread; the result is kept in the field so that onPostExecute can
			// read it.
			this.result = DialogHelper.loadFriendDynamics(this.context, 1, 20);
		} catch (Exception ex) {
			ex.printStackTrace();

			this.loadingDialog.dismiss();
		}

		return this.result;
	}
}
