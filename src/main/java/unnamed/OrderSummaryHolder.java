package unnamed;

import android.widget.TextView;

/**
 * The views of an order detail's summary row.
 */
final class OrderSummaryHolder {

    /**
     * All five start null; the constructor sets none.
     */
    TextView totalCount;
    TextView totalPrice;
    TextView freight;
    TextView payable;
    TextView paid;

    OrderSummaryHolder(OrderDetailAdapter adapter) {
    }
}
