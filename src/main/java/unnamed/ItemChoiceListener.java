/*
 * Handles a choice in a list dialog built from an ApiResult. Indexes below the action count launch
 * that action. The index just after them starts the page's load task again on a new thread, but
 * only if the result is not completed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2414455.view.CommodityDetailPageView;

public final class ItemChoiceListener implements android.content.DialogInterface.OnClickListener
{
    private CommodityDetailPageView pageView;
    private ApiResult data;
    private Context context;
    private CharSequence[] items;

    public ItemChoiceListener(CommodityDetailPageView pageView, ApiResult data, Context context, CharSequence[] items)
    {
        this.pageView = pageView;
        this.data = data;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // For example, with 3 actions, choices 0 to 2 launch an action, choice 3 loads again only
        // if the result is not completed, and any higher index does nothing.
        if (i < data.actions.size())
        {
            ActionLauncher.launch(context, data.actions.get(i), null);
        } else
        if (i == data.actions.size() && !data.completed)
        {
            (new Thread(CommodityDetailPageView.getLoadTask(pageView))).start();
        }
    }
}
