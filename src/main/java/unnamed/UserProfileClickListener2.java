/*
 * Opens a commenter's homepage when the avatar is clicked, by launching action type 200009 with
 * "&hpUid=" followed by the id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class UserProfileClickListener2 implements View.OnClickListener
{
	private DetailItemAdapter adapter;
	private CommentItem item;
	UserProfileClickListener2(DetailItemAdapter adapter, CommentItem item){
		this.adapter=adapter;
		this.item=item;
	}
	
  public void onClick(View view)
  {
    // Ids of zero or below do nothing; an id of 42 gives the parameter "&hpUid=42".
    if (item.homepageUid > 0L)
    {
      ActionItem action = new ActionItem();
      action.actionType = 200009;
      action.actionParam = ("&hpUid=" + item.homepageUid);
      ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.pageView), action, null);
    }
  }
}
