/*
 * Closes the dialog it is attached to; the order view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

public final class OrderDismissDialogListener
  implements DialogInterface.OnClickListener
{
  public OrderDismissDialogListener(WeShopMyOrderView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
