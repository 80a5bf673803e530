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
			ManageAccountActivity localManageAccountActivity) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		Intent localIntent = new Intent();
		switch (paramInt) {
		default:
			break;
		case 0:
			localIntent.setClass(owner.activity,
					ChangeUsernameActivity.class);
			break;
		case 1:
			localIntent.setClass(owner.activity,
					ChangePasswordActivity.class);
			break;
		case 2:
			localIntent.setClass(owner.activity, LoginActivity.class);
			break;
		case 3:
			localIntent.setClass(owner.activity, UserInfoActivity.class);
		}
		localIntent.putExtra("isExtends", true);
		owner.activity.startActivity(localIntent);
	}
}
