/*
 * Loads a home page result off the UI thread behind a loading dialog, then shows it according to
 * mode. A non-negative mode opens BaseActivity with the result and the action fields as extras. A
 * negative mode builds a personal center view and adds it to the given container. A failed or
 * missing result shows an error instead. The context must be an Activity for mode 1 and for
 * errors, and a BaseActivity for negative modes.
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
import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

public final class LoadHomePageTask extends AsyncTask<Object, Integer, HomePageResult>
{
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private LoadingDialog progressDialog;
	private Intent intent;
	private HomePageResult result;
	private RelativeLayout.LayoutParams layoutParams;

	public LoadHomePageTask(Context context, ActionItem action, int mode,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog appears as soon as the task is constructed, before execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	@Override
	protected HomePageResult doInBackground(Object... params) {
		return loadHomePage();
	}

	@Override
	protected void onPostExecute(HomePageResult result) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (this.mode >= 0) {
					intent = new Intent(this.context, BaseActivity.class);
					intent.putExtra("HomePage", this.result);
					intent.putExtra("ActionItem", this.action);
					intent.putExtra("ZID", this.action.zid);
					intent.putExtra("ActionID", this.action.actionId);
					intent.putExtra("SourceID", this.action.sourceId);
					intent.putExtra("ActionParam", this.action.actionParam);
					intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the opened activity is left out of the back stack once
					// the user leaves it.
					if (!this.action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 0 starts the activity, and mode 1 waits for a result under request code
					// 60234. Other positive modes build the intent without starting it.
					if (this.mode == 0) {
						this.context.startActivity(intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(intent, 60234);
					}
				} else {
					WeShopPersonalCenterView personalCenterView = new WeShopPersonalCenterView(
							this.context);
					personalCenterView
							.setLayoutParams(this.layoutParams);
					personalCenterView.bind(
							(BaseActivity) this.context, this.action,
							this.result);
					this.container.addView(personalCenterView);
				}
			} else {
				// A failed status shows the server's message. A null result, left by an exception
				// during the load, shows the generic loading error.
				ActionLauncher.showError((Activity) this.context,
						this.result.status.message, this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(R.string.loading_error), null);
		}
		this.progressDialog.dismiss();
		super.onPostExecute(result);
	}

	private HomePageResult loadHomePage() {
		try {
			// The action parameter goes to the loader with the fixed arguments 1 and 20.
			this.result = DialogHelper.loadHomePage(this.context,
					this.action.actionParam, 1, 20);
		} catch (Exception e) {
			// After an exception the field stays null, which onPostExecute reports as a loading
			// error.
			e.printStackTrace();
			this.progressDialog.dismiss();
		}
		return this.result;
	}
}
