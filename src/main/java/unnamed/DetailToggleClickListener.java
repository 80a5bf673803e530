/*
 * On click, either unfolds the detail page's expand area or, when it is not folded, launches the
 * buy action with the chosen SKU and quantity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class DetailToggleClickListener implements View.OnClickListener
{
	private WeShopDetailPageView detailView;

	public DetailToggleClickListener(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}
	
	public final void onClick(View v)
	{
		if (WeShopDetailPageView.isFolded(detailView)){
			WeShopDetailPageView.getExpandView(detailView).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11, so older devices skip the arrow flip.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getArrowView(detailView).setRotation(180);
			}
				// The animation task gets the expand view's current height, made non-negative, and
				// the fixed value 15.
				new WeShopExpandAnimTask(detailView).execute (new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandView(detailView).getHeight())), Integer.valueOf(15) });
		}
		else {
			// When checkLogin returns false, this listener does nothing more.
			if (AppUtil.checkLogin(WeShopDetailPageView.getActivity(detailView))) {
				// The query parameters are appended to the buy action's parameter. For SKU 5 and a
				// picker value of 2, the URL ends in "&SkuID=5&BuyCount=2".
				String url = WeShopDetailPageView.getBuyAction(detailView).actionParam+"&SkuID="+WeShopDetailPageView.getSkuId(detailView)+"&BuyCount="+WeShopDetailPageView.getQuantityPicker(detailView).getValue();
				ActionItem action = new ActionItem();
				action.actionType = 230;
				action.actionParam = url;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), action, null);
			}
		}
	}
}
