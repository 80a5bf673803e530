package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

/** Asks the server the submit page's prices for its days and coupon, then shows them on the page. */
final class SubmitPageHolder implements Runnable {

    final SubmitRefreshListener a;

    SubmitPageHolder(SubmitRefreshListener listener) {
        a = listener;
    }

    @Override
    public final void run() {
        BaseActivity activity = WeShopOrderSubmitView.a(a.a);
        WeShopOrderSubmitView.Params params = WeShopOrderSubmitView.getSubmitParams(a.a);
        try {
            SubmitResult result = new SubmitResult(HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "")
                    + "/weshop/order/WsOrderSubmitPrice." + ServerConfig.pageExtension + "?" + WeShopOrderSubmitView.getParam(a.a)
                    + "&Days=" + params.days + "&CouponID=" + (params.coupon == null ? "" : params.coupon.code)
                    + ServerConfig.getCommonParams(activity), 0, true, false));
            WeShopOrderSubmitView.getHandler(a.a).post(new SubmitPriceRefresher(this, result));
        } catch (Exception e) {
            WeShopOrderSubmitView.a(a.a, activity, activity.getString(2131165199));
        }
    }
}
