/*
 * Handles a tap in a list dialog whose entries are the result's actions followed by one extra
 * reload entry. Tapping an action launches it, and tapping the reload entry restarts content
 * loading on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.ContentShowView;

public final class ActionItemClickListener2 implements
                                                DialogInterface.OnClickListener
{
  public ActionItemClickListener2(ContentShowView contentView, ApiResult actionInfo,
                              Context context, CharSequence[] items)
  {
    this.contentView = contentView;
    this.actionInfo = actionInfo;
    this.context = context;
    this.items = items;
  }

  private ContentShowView contentView;
  private ApiResult actionInfo;
  private Context context;
  private CharSequence[] items;

  @Override
  public void onClick(DialogInterface dialog, int which)
  {

    // Indexes below actions.size() map one-to-one to actions. With 3 actions, which 0..2 launch an
    // action and which 3 is the reload entry, which does nothing once the result is marked
    // completed.
    if (which < actionInfo.actions.size())
    {
      ActionLauncher.launch(context,
                                   actionInfo.actions.get(which),
                                   null);
    }
    else
      if (which == actionInfo.actions.size() && !actionInfo.completed)
      {// 点击的是刷新按钮，并且可以重新加载
        new Thread(contentView.loadContent).start();
      }

  }
}
