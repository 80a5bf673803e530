package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.component.LayoutRelative;

/**
 * Loads the first page of my orders that the item's filter (232, "FilterType=N") picks, and shows
 * it in BaseActivity: mode 1 starts it for a result, any other mode starts it.
 */
public final class FilterLoadTask extends ScreenLoadTask<OrderListResult> {

    public FilterLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        // The base class takes the context, item and mode, and "OrderList" names the screen.
        super(context, item, mode, "OrderList");
    }

    OrderListResult load() throws Exception {
        // Page 1 of 20 orders, filtered by the item's action param.
        return DialogHelper.fetchOrders(context, item.actionParam, 20, 1);
    }

    /**
     * The status the base class checks before it shows the result.
     */
    ApiResult status(OrderListResult result) {
        return result.status;
    }
}
