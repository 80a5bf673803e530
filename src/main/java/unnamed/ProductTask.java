package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.component.LayoutRelative;

/** Loads the shopping cart and opens it (241 from the account page, 250 from the product page's cart). */
public final class ProductTask extends ScreenLoadTask<CartListResult> {

    public ProductTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
            RelativeLayout.LayoutParams params) {
        // "CartList" is both the key the cart is started under and the tag of a load error.
        super(context, item, mode, "CartList");
    }

    CartListResult load() throws Exception {
        // getCommonParams starts with "&", so the url reads
        // "<base>/weshop/order/WsShopCart.aspx?&LoginStr=<session>".
        return new CartListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "") + "/weshop/order/WsShopCart."
                + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context), 0, true, false));
    }

    ApiResult status(CartListResult result) {
        return result.status;
    }
}
