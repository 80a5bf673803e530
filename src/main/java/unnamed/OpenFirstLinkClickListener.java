/*
 * Opens the first link URL held by the application through the action launcher. When that URL is
 * null or empty, it shows a short toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopLoginView;

public final class OpenFirstLinkClickListener implements View.OnClickListener
{
	private WeShopLoginView loginView;

	public OpenFirstLinkClickListener(WeShopLoginView loginView)
	{
		this.loginView = loginView;
	}

	public final void onClick(View view)
	{
		if ((MyApplication.firstLinkUrl == null) || (MyApplication.firstLinkUrl.equals("")))
		{
			Toast.makeText(WeShopLoginView.getActivity(this.loginView), WeShopLoginView.getActivity(this.loginView).getResources().getString(R.string.encrypt_failed), 0).show();
		}
		else
		{
			ActionItem action = new ActionItem();
			// The action carries the URL as its source id, with the fixed id 20 and type 10, the
			// same values the second-link listener uses.
			action.actionId = 20;
			action.actionType = 10;
			action.sourceId = MyApplication.firstLinkUrl;
			ActionLauncher.launch(WeShopLoginView.getActivity(this.loginView), action, null);
		}
	}
}
