package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of an order detail's goods row.
 */
final class OrderItemHolder {

    /**
     * Every view starts null; the constructor sets none of them.
     */
    ImageView image;
    TextView badge;
    TextView title;
    TextView subtitle;
    TextView price;
    TextView quantity;
    TextView action1;
    TextView action2;

    OrderItemHolder(OrderDetailAdapter adapter) {
    }
}
