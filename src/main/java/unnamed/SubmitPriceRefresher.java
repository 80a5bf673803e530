package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

// price refresher for WeShopOrderSubmitView
final class SubmitPriceRefresher implements Runnable
{
	private SubmitPageHolder holder;
	private SubmitResult result;
	
	SubmitPriceRefresher(SubmitPageHolder h, SubmitResult res) 
	{
		holder = h; 
		result = res;
	}
	
	@Override
	public final void run() 
	{
		// Only a successful result updates prices; otherwise the message in result.a.b is shown.
		if (result.a.a) 
		{
			WeShopOrderSubmitView.a(holder.a.a, result);

			// Applied only when a positive count and a non-empty value string exist, so
			// parseDouble never sees null or empty text.
			if (result.b.a > 0 && result.b.c != null && result.b.c.b != null && !result.b.c.b.equals(""))
			{
				// The total shown is recomputed and rewritten after each adjustment, so both
				// blocks may run in turn.
				WeShopOrderSubmitView.d(holder.a.a, WeShopOrderSubmitView.q(holder.a.a));
				WeShopOrderSubmitView.a(holder.a.a, Double.parseDouble(result.b.c.b));
				WeShopOrderSubmitView.e(holder.a.a, WeShopOrderSubmitView.q(holder.a.a));
				WeShopOrderSubmitView.t(holder.a.a).setText(WeShopOrderSubmitView.r(holder.a.a) 
						+ String.format("%.2f", WeShopOrderSubmitView.s(holder.a.a)));
			}
			
			// result.c.a.b is never null: SubmitResult reads it with JsonNode.getString, which gives ""
			// for a missing value.
			if (result.c != null && result.c.a != null && !result.c.a.b.equals(""))
			{
				WeShopOrderSubmitView.d(holder.a.a, WeShopOrderSubmitView.p(holder.a.a));
				WeShopOrderSubmitView.b(holder.a.a, Double.parseDouble(result.c.a.b));
				WeShopOrderSubmitView.e(holder.a.a, WeShopOrderSubmitView.p(holder.a.a));
				WeShopOrderSubmitView.t(holder.a.a).setText(WeShopOrderSubmitView.r(holder.a.a) 
						+ String.format("%.2f", WeShopOrderSubmitView.s(holder.a.a)));
			}
		} 
		else 
		{
			WeShopOrderSubmitView.a(holder.a.a, WeShopOrderSubmitView.a(holder.a.a), result.a.b);
		}
	} 
}
