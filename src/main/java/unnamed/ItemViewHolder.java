/*
 * Caches the single text view of an OrderSubmitAdapter row.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopOrderSubmitView;

public final class ItemViewHolder {
	
	TextView text;
	
	ItemViewHolder(WeShopOrderSubmitView view) {
	}
}
