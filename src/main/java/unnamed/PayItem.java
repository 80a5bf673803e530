/*
 * Holds one payment option: its display name and pay type. The activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2414455.WeShopPayActivity;

public final class PayItem {
	String name;
	int type;

	public PayItem(WeShopPayActivity a, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
