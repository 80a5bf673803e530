/*
 * Opens one of four account screens from the account list. Positions 0 to 3 map to change
 * username, change password, login and user info, in the same order as the strings
 * ManageAccountLayout puts in the list. Each launch carries an isExtends extra set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2414455.ChangePasswordActivity;
import cn.ralrotra.client2414455.ChangeUsernameActivity;
import cn.ralrotra.client2414455.LoginActivity;
import cn.ralrotra.client2414455.ManageAccountActivity;
import cn.ralrotra.client2414455.UserInfoActivity;

final class ManageAccountItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {

	private ManageAccountLayout owner;

	ManageAccountItemClickListener(ManageAccountLayout owner,
			ManageAccountActivity activity) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		Intent intent = new Intent();
		switch (position) {
		default:
			break;
		case 0:
			intent.setClass(owner.activity,
					ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(owner.activity,
					ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(owner.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(owner.activity, UserInfoActivity.class);
		}
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
