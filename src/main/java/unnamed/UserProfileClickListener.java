/*
 * On avatar click, opens the commenter's page with action type 200009 and "&hpUid=" plus the user
 * id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

final class UserProfileClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem comment;

	UserProfileClickListener(CommentAdapter adapter, CommentItem comment) {
		this.adapter = adapter;
		this.comment = comment;
	}

	@Override
	public final void onClick(View v) {
		// A user id of 0 or below, or approval mode (action id 222), makes the click do nothing.
		// For example, userId 55 in another mode gives "&hpUid=55".
		if ((this.comment.userId > 0L) && 
				(WeShopCommentListView.getActionItem(this.adapter.listView).actionId != 222)) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 200009;
			actionItem.actionParam = ("&hpUid=" + this.comment.userId);
			ActionLauncher.launch(this.adapter.activity, actionItem, null);
		}
	}
}
