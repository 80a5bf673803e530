/*
 * Dialog button listener whose click does nothing; the constructor ignores the login view it is
 * given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	public NoOpDialogClickListener(WeShopLoginView loginView)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}
}
