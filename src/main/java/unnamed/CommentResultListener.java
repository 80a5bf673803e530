/*
 * Reloads the comments when an activity result arrives whose second argument is 222. Any other
 * value is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.view.WeShopCommentListView;

public final class CommentResultListener
implements ActivityResultListener
{
private WeShopCommentListView commentListView;
public CommentResultListener(WeShopCommentListView commentlistview)
{
commentListView = commentlistview;
}

@Override
public final void onActivityResult(int resultCode, int requestCode, Intent data)
{
if (requestCode == 222)
WeShopCommentListView.reloadComments(commentListView);
}
}
