/*
 * Click handler that opens ShareActivity, passing the action item under the extra "ActionItem" and
 * the person info's title under "Title". Putting the item in an intent extra requires ActionItem
 * to be Serializable or Parcelable. The activity is started from the content view's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.ShareActivity;
import cn.ralrotra.client2414455.view.ContentShowView;

public final class ShareItemClickListener implements View.OnClickListener
{
  public ShareItemClickListener(ContentShowView contentView,
                                  ActionItem actionItem,
                                  PersonInfo info)
  {
    this.contentView = contentView;
    this.actionItem = actionItem;
    this.info = info;
  }
  
  private ContentShowView contentView;
  private ActionItem actionItem;
  private PersonInfo info;
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(contentView.context, ShareActivity.class);
    intent.putExtra("ActionItem", actionItem);
    intent.putExtra("Title", info.title);
    contentView.context.startActivity(intent);
    
    
  }
}
