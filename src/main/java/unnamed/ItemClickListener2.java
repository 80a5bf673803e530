/*
 * Handles a pick from a list dialog built over an ApiResult. An index below the action count
 * launches that action. The index just past them, while the result is not completed, reruns the
 * detail view's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.WeiboDetailPageView;

public final class ItemClickListener2 implements DialogInterface.OnClickListener {
  public ItemClickListener2(WeiboDetailPageView view, ApiResult result, Context context, CharSequence[] items) {
    this.view = view;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // For example, with three actions, which 0 to 2 launch an action and which 3 reloads.
    if (which < result.actions.size()) {
      ActionLauncher.launch(context, result.actions.get(which), null);
    } else if ((which == result.actions.size()) && (!result.completed)) {
      new Thread(WeiboDetailPageView.getLoadTask(view)).start();
    } else {
      @SuppressWarnings("unused")
      CharSequence[] arrayOfCharSequence = items;
    }
  }

  private CharSequence[] items;
  private Context context;
  private ApiResult result;
  private WeiboDetailPageView view;
}
