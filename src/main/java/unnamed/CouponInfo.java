/*
 * Holds a coupon's text and code; the constructor argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

public final class CouponInfo {
	public String text;
	public String code;
	
	public CouponInfo(WeShopOrderSubmitView view) {
	}
}
