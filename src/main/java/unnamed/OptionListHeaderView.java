/*
 * Inflates option_list_header into itself, stores its grid ListView on the activity with a
 * one-pixel divider, then calls loadOptions, so listView is already set when that runs.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.OptionListActivity;
import cn.ralrotra.client2414455.R;

public final class OptionListHeaderView extends RelativeLayout {
   public OptionListHeaderView(OptionListActivity activity, Context context) {
      super(context);
      inflate(context, R.layout.option_list_header, this);
      activity.listView = (ListView) findViewById(R.id.grid);
      activity.listView.setDividerHeight(1);
      OptionListActivity.loadOptions(activity);
   }
}
