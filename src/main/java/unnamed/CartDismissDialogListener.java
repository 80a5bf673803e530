/*
 * Closes the dialog it is attached to; the cart view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class CartDismissDialogListener
  implements DialogInterface.OnClickListener
{
  public CartDismissDialogListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
