package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.component.LayoutRelative;

/** Loads my messages with the user that the item's param ("&toUID=N") names and opens their history (240). */
public final class UserMessageTask extends ScreenLoadTask<MessageHistory> {

    public UserMessageTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        super(context, item, mode, "MessageHistory");
    }

    MessageHistory load() throws Exception {
        // The item's actionParam is passed on as it stands, e.g. "&toUID=7".
        return DialogHelper.loadMessages(context, item.actionParam);
    }

    ApiResult status(MessageHistory result) {
        return result.status;
    }
}
