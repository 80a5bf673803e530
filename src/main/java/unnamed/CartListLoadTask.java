package unnamed;

import android.content.Context;

/** Loads the shopping cart and opens it (241). */
public final class CartListLoadTask extends ScreenLoadTask<CartListResult> {

    public CartListLoadTask(Context context, ActionItem item, int mode) {
        super(context, item, mode, "CartList");
    }

    CartListResult load() throws Exception {
        return new CartListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCart."
                + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context), 0, true, false));
    }

    ApiResult status(CartListResult result) {
        return result.status;
    }
}
