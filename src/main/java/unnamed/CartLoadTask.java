package unnamed;

import android.content.Context;

/** Loads the cart for checkout (230) and shows it in BaseActivity: mode 1 starts it for a result. */
public final class CartLoadTask extends ScreenLoadTask<CartData> {

    public CartLoadTask(Context context, ActionItem item, int mode) {
        super(context, item, mode, "CartData");
    }

    CartData load() throws Exception {
        // The action's param picks the cart to load.
        return DialogHelper.loadCart(context, item.actionParam);
    }

    ApiResult status(CartData result) {
        return result.status;
    }
}
