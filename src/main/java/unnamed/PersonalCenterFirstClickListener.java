/*
 * Click listener for a personal-center item. It launches the item's action through ActionLauncher
 * using the host's context and no extra argument, then sets the action-pending flag on the host's
 * personal-center view to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

final class PersonalCenterFirstClickListener
    implements View.OnClickListener
{
    private PersonalCenterHost host;
    private PersonalCenterItem item;

    PersonalCenterFirstClickListener(PersonalCenterHost host, PersonalCenterItem item)
    {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.launch(this.host.context, this.item.actionItem, null);
        WeShopPersonalCenterView.setActionPending(this.host.view, true);
    }
}
