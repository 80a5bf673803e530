/*
 * Closes the dialog on any button press, ignoring the button index; the constructor takes a detail
 * view but keeps nothing of it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopDetailPageView paramWeShopDetailPageView) {}
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
