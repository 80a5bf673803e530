/*
 * Dialog button listener that only dismisses the dialog it is attached to; the constructor ignores
 * its view argument.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class DismissDialogListener4 implements DialogInterface.OnClickListener {
  public DismissDialogListener4(WeShopShopHomeView view) {
    // empty
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }

}
