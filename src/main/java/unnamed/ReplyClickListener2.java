/*
 * Prepares the page's comment input for a reply to one comment. It highlights and focuses the
 * field, fills it with an @name: prefix and opens the keyboard. It then records the user and
 * comment being answered.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class ReplyClickListener2
  implements View.OnClickListener
{
	private DetailItemAdapter adapter;
	private CommentItem item; 
	private int position;
  ReplyClickListener2(DetailItemAdapter adapter, CommentItem item, int position)
  {
	this.adapter=adapter;
	this.item = item;
	this.position = position;
  }

  public void onClick(View view)
  {
    WeShopDetailPageView.getCommentInput(adapter.pageView).setBackgroundResource(R.drawable.shape_white_yellow_border);
    WeShopDetailPageView.getCommentInput(adapter.pageView).requestFocus();
    WeShopDetailPageView.setReplyPrefix(adapter.pageView, "@" + item.userName + ":");
    WeShopDetailPageView.getCommentInput(adapter.pageView).setText(WeShopDetailPageView.getReplyPrefix(adapter.pageView));
    // The prefix is "@" plus the name plus ":", so 2 plus the name length puts the cursor at its
    // end. For "Amy", the text "@Amy:" has the cursor at 5.
    WeShopDetailPageView.getCommentInput(adapter.pageView).setSelection(2 + item.userName.length());
    InputMethodManager inputMethodManager = (InputMethodManager)WeShopDetailPageView.getCommentInput(adapter.pageView).getContext().getSystemService("input_method");
    inputMethodManager.showSoftInput(WeShopDetailPageView.getCommentInput(adapter.pageView), 0);
    // The reply target ids are read from the list at the stored position, not from the bound item.
    WeShopDetailPageView.setReplyUserId(adapter.pageView, ((CommentItem)adapter.items.get(this.position)).userId);
    WeShopDetailPageView.setReplyCommentId(adapter.pageView, ((CommentItem)adapter.items.get(this.position)).commentId);
  }
}
