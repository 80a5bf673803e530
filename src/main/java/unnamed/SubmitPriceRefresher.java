/*
 * Applies a price check result to the order submit view. On success it stores the result, then
 * swaps the goods amount and the coupon amount into the running total, each time removing the old
 * amount before adding the new one, and rewrites the total label. On failure it shows the status
 * message and leaves the totals unchanged.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

// price refresher for WeShopOrderSubmitView
final class SubmitPriceRefresher implements Runnable
{
	/**
	 * Only its listener's view is used.
	 */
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
			// The result is stored before any amount changes.
			WeShopOrderSubmitView.setResult(holder.listener.view, result);

			// The value must parse as a double, because Double.parseDouble throws
			// NumberFormatException otherwise.
			if (result.goods.days > 0 && result.goods.price != null && result.goods.price.value != null && !result.goods.price.value.equals(""))
			{
				// The old amount is removed before the new one is added, so repeated results never
				// count an amount twice. For example, a total of 100 with an old goods amount of
				// 10 and a new value of 12.5 becomes 100 - 10 + 12.5 = 102.5, shown as the prefix
				// and then 102.50.
				WeShopOrderSubmitView.subtractFromTotal(holder.listener.view, WeShopOrderSubmitView.getGoodsAmount(holder.listener.view));
				WeShopOrderSubmitView.setGoodsAmount(holder.listener.view, Double.parseDouble(result.goods.price.value));
				WeShopOrderSubmitView.addToTotal(holder.listener.view, WeShopOrderSubmitView.getGoodsAmount(holder.listener.view));
				WeShopOrderSubmitView.getTotalView(holder.listener.view).setText(WeShopOrderSubmitView.getTotalPrefix(holder.listener.view) 
						+ String.format("%.2f", WeShopOrderSubmitView.getTotal(holder.listener.view)));
			}
			
			// The coupon's price value is never null: SubmitResult reads it with JsonNode.getString,
			// which gives "" for a missing value.
			if (result.coupon != null && result.coupon.price != null && !result.coupon.price.value.equals(""))
			{
				// The coupon amount is swapped in the same way after the goods amount, so the
				// label ends up showing both changes.
				WeShopOrderSubmitView.subtractFromTotal(holder.listener.view, WeShopOrderSubmitView.getCouponAmount(holder.listener.view));
				WeShopOrderSubmitView.setCouponAmount(holder.listener.view, Double.parseDouble(result.coupon.price.value));
				WeShopOrderSubmitView.addToTotal(holder.listener.view, WeShopOrderSubmitView.getCouponAmount(holder.listener.view));
				WeShopOrderSubmitView.getTotalView(holder.listener.view).setText(WeShopOrderSubmitView.getTotalPrefix(holder.listener.view) 
						+ String.format("%.2f", WeShopOrderSubmitView.getTotal(holder.listener.view)));
			}
		} 
		else 
		{
			// Prices and the total stay as they were.
			WeShopOrderSubmitView.showMessage(holder.listener.view, WeShopOrderSubmitView.getActivity(holder.listener.view), result.status.message);
		}
	} 
}
