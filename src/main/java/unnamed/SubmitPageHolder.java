package unnamed;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

/** Asks the server the submit page's prices for its days and coupon, then shows them on the page. */
final class SubmitPageHolder implements Runnable {

    final SubmitRefreshListener listener;

    SubmitPageHolder(SubmitRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the thread that refresh() starts, never on the main thread; only the finished result
     * is posted back to the view.
     */
    @Override
    public final void run() {
        BaseActivity activity = WeShopOrderSubmitView.getActivity(listener.view);
        WeShopOrderSubmitView.Params params = WeShopOrderSubmitView.getSubmitParams(listener.view);
        try {
            // With no coupon chosen, CouponID is sent empty. A failed request and an unreadable
            // reply both end in the catch: the retry message shows and nothing is posted.
            SubmitResult result = new SubmitResult(HttpClient.request(activity, ServerConfig.getBaseUrl(activity, "")
                    + "/weshop/order/WsOrderSubmitPrice." + ServerConfig.pageExtension + "?" + WeShopOrderSubmitView.getParam(listener.view)
                    + "&Days=" + params.days + "&CouponID=" + (params.coupon == null ? "" : params.coupon.code)
                    + ServerConfig.getCommonParams(activity), 0, true, false));
            // Handed to the view's handler, so the prices are set on its thread and not on this
            // worker.
            WeShopOrderSubmitView.getHandler(listener.view).post(new SubmitPriceRefresher(this, result));
        } catch (Exception e) {
            WeShopOrderSubmitView.showMessage(listener.view, activity, activity.getString(R.string.error_connect_retry));
        }
    }
}
