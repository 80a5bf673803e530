/*
 * Prepares the detail input for a reply to one comment. It highlights the field, fills it with
 * "@name:", puts the cursor after the prefix and opens the soft keyboard. It also stores the reply
 * target's user and comment ids on the list view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyClickListener(CommentAdapter adapter, CommentItem comment,
			int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(
				R.drawable.shape_white_yellow_border);
		WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();

		WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.userName
				+ ":");
		WeShopCommentListView.getCommentInput(this.adapter.listView).setText(
				WeShopCommentListView.getReplyPrefix(this.adapter.listView));
		// The prefix is "@" plus the name plus ":", so 2 plus the name length is its end. For
		// example, "Ann" gives "@Ann:", and the cursor lands at 5.
		WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(
				2 + this.comment.userName.length());
		((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.listView)
				.getContext().getSystemService("input_method"))
				.showSoftInput(
						WeShopCommentListView.getCommentInput(this.adapter.listView), 0);

		// Both ids are read from the adapter's list at the position captured at bind time, not
		// from the captured comment itself.
		WeShopCommentListView.setReplyUserId(this.adapter.listView,
				((CommentItem) this.adapter.comments.get(this.position)).userId);

		WeShopCommentListView.setReplyCommentId(this.adapter.listView,
				((CommentItem) this.adapter.comments.get(this.position)).commentId);
	}
}
