package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

// price refresher for WeShopOrderSubmitView
final class SubmitPriceRefresher implements Runnable
{
	private SubmitPageHolder holder;
	private SubmitResult result;
	
	SubmitPriceRefresher(SubmitPageHolder holder, SubmitResult result) 
	{
		this.holder = holder; 
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
		// Only a successful result updates prices; otherwise the status message is shown.
		if (result.status.success) 
		{
			WeShopOrderSubmitView.a(holder.listener.view, result);

			// Applied only when a positive count and a non-empty value string exist, so
			// parseDouble never sees null or empty text.
			if (result.goods.days > 0 && result.goods.price != null && result.goods.price.value != null && !result.goods.price.value.equals(""))
			{
				// The total shown is recomputed and rewritten after each adjustment, so both
				// blocks may run in turn.
				WeShopOrderSubmitView.d(holder.listener.view, WeShopOrderSubmitView.q(holder.listener.view));
				WeShopOrderSubmitView.a(holder.listener.view, Double.parseDouble(result.goods.price.value));
				WeShopOrderSubmitView.e(holder.listener.view, WeShopOrderSubmitView.q(holder.listener.view));
				WeShopOrderSubmitView.t(holder.listener.view).setText(WeShopOrderSubmitView.r(holder.listener.view) 
						+ String.format("%.2f", WeShopOrderSubmitView.s(holder.listener.view)));
			}
			
			// The coupon's price value is never null: SubmitResult reads it with JsonNode.getString,
			// which gives "" for a missing value.
			if (result.coupon != null && result.coupon.price != null && !result.coupon.price.value.equals(""))
			{
				WeShopOrderSubmitView.d(holder.listener.view, WeShopOrderSubmitView.p(holder.listener.view));
				WeShopOrderSubmitView.b(holder.listener.view, Double.parseDouble(result.coupon.price.value));
				WeShopOrderSubmitView.e(holder.listener.view, WeShopOrderSubmitView.p(holder.listener.view));
				WeShopOrderSubmitView.t(holder.listener.view).setText(WeShopOrderSubmitView.r(holder.listener.view) 
						+ String.format("%.2f", WeShopOrderSubmitView.s(holder.listener.view)));
			}
		} 
		else 
		{
			WeShopOrderSubmitView.a(holder.listener.view, WeShopOrderSubmitView.a(holder.listener.view), result.status.message);
		}
	} 
}
