/*
 * Holds a payment option shown by PaylistAdapter: its display name and pay type. The activity
 * argument is not stored.
 */
package unnamed;

import cn.ralrotra.client2414455.PaylistActivity;

public final class PaylistItem {
	String name;
	int type;

	public PaylistItem(PaylistActivity a, String name, int type) {
		this.name = name;
		this.type = type;
	}
}
