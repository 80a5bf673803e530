/*
 * Caches the single text view of a CartSummaryAdapter row.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class SummaryViewHolder {
	
	TextView text;
	
	SummaryViewHolder(WeShopOrderCartView view) {
	}
}
