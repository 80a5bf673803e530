/*
 * Applies a loaded page to the list view: a page number above 1 appends the new items, while page
 * 1 replaces the list. The first run creates an adapter over that list and sets it on the list
 * control. Later runs point the existing adapter at the current list and tell it the data changed.
 */
package unnamed;

import cn.ralrotra.client2414455.view.MListView;

public final class UpdateTask implements Runnable
{
  public UpdateTask(MListView listView)
  {
    this.listView = listView;
  }

  private MListView listView;

  @Override
  public void run()
  {
    if (MListView.getPage(listView) > 1)
    {// 增加数据
      MListView.getItems(listView).addAll(MListView.getPageData(listView).items);
    }
    else
    {// 第一次加载数据
      MListView.setItems(listView, MListView.getPageData(listView).items);
    }

    if (MListView.getAdapter(listView) == null)
    {// 第一次绑定数据到Adapter
      // The image cache is passed as the adapter's settings argument.
      MListView.setAdapter(listView,
                           new ItemAdapter(listView,
                                           MListView.getActivity(listView),
                                           MListView.getImageCache(listView),
                                           MListView.getItems(listView)));
      // 设置List控件的数据源
      MListView.getListView(listView).setAdapter(MListView.getAdapter(listView));
    }
    else
    {
      // 触发绑定数据到Adapter
      MListView.getAdapter(listView).items = MListView.getItems(listView);
      // Needed after the list changes, or the list control keeps its old count and rows.
      MListView.getAdapter(listView).notifyDataSetChanged();
    }
  }
}
