/*
 * Builds the account management screen. It inflates the manageaccount layout, stores its list view
 * on the owning activity, and fills that list with four fixed entries through a simple
 * ArrayAdapter. Item clicks go to a ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.ManageAccountActivity;
import cn.ralrotra.client2414455.R;

public final class ManageAccountLayout extends RelativeLayout {

	final ManageAccountActivity activity;
	
	public ManageAccountLayout(ManageAccountActivity owner,
			final Context context) {
		super(context);
		this.activity = owner;
		LayoutInflater.from(context).inflate(
				R.layout.manageaccount, this);
		activity.listView = ((ListView) findViewById(R.id.manageaccount_list));
		activity.listView.setDividerHeight(1);
		// This order must stay in step with the position switch in ManageAccountItemClickListener:
		// index 0 opens the username screen, 1 the password screen, 2 login and 3 user info.
		String[] arrayOfString = { owner.getString(R.string.account_musername),
				owner.getString(R.string.modify_password),
				owner.getString(R.string.account_lchange),
				owner.getString(R.string.account_upinfo) };
		activity.listView.setAdapter(new ArrayAdapter(owner,
				android.R.layout.simple_list_item_1, arrayOfString));
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, owner));
		owner.setTitleText(getResources().getString(R.string.acc_title), null);
	}
}
