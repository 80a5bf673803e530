/*
 * Opens picture selection for the evaluation view. It starts BaseActivity for a result with
 * request code 60234, passing the first cover, the pictures already selected and an ActionItem of
 * type 200007 as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopEvaluationView;

import java.io.Serializable;

final class PicAddClickListener
  implements View.OnClickListener
{
  private EvaluationPicAdapter adapter;
  
  PicAddClickListener(EvaluationPicAdapter paramEvaluationPicAdapter)
  {
    this.adapter = paramEvaluationPicAdapter;
  }
  
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 200007;
    // The cover list must hold at least one element, and that element must be Serializable, or
    // this line throws before the activity starts.
    localIntent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverList(this.adapter.view).get(0));
    localIntent.putExtra("ActionItem", localActionItem);
    localIntent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
    WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(localIntent, 60234);
  }
}
