/*
 * Row click handler that launches the bound item's action, using the activity reached through the
 * adapter's list view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.MListView;

final class ItemClickListener3 implements View.OnClickListener
{
  ItemClickListener3(ItemAdapter adapter, PersonalCenterItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  private ItemAdapter          adapter;
  private PersonalCenterItem item;

  @Override
  public void onClick(View v)
  {
    ActionLauncher.launch(MListView.getActivity(adapter.listView), item.actionItem, null);
  }
}
