package unnamed;

import cn.ralrotra.client2414455.component.MyRange;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Shows the detail page's total for the quantity picked.
 */
public final class QuantityChangeListener implements MyRange.RangeListener {

    private final WeShopDetailPageView view;

    public QuantityChangeListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public void afterTextChanged(int value) {
        // The unit price times the count, to two decimals: 12.5 by 3 shows the currency, then
        // "37.50".
        WeShopDetailPageView.getTotalPriceText(view).setText(WeShopDetailPageView.getProduct(view).sku.priceRange.currency
                + String.format("%.2f", WeShopDetailPageView.getUnitPrice(view) * value));
    }
}
