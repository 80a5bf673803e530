/*
 * Click listener for a personal-center item that does the same work as the first one. It launches
 * the item's action through ActionLauncher with the host context and no extra argument, then sets
 * the view's action-pending flag to true.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

final class PersonalCenterSecondClickListener
    implements View.OnClickListener
{
    private PersonalCenterHost host;
    private PersonalCenterItem item;

    PersonalCenterSecondClickListener(PersonalCenterHost host, PersonalCenterItem item)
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
