package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

/** Takes a typed quantity into the goods row and counts the cart's total again. */
final class QuantityInputWatcher implements TextWatcher {

    private final OrderCartAdapter adapter;
    private final CartLine line;

    QuantityInputWatcher(OrderCartAdapter adapter, CartLine line) {
        this.adapter = adapter;
        this.line = line;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            line.count = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            // Empty text, or anything parseInt rejects, such as "99999999999" past the int range,
            // counts as 0.
            line.count = 0;
        }
        // The total is counted again after every edit, including one that set 0.
        WeShopOrderCartView.showTotal(adapter.view);
    }
}
