package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2414455.BaseActivity;
import unnamed.CartListAdapter;
import unnamed.CartListResult;

/** The shopping cart (241): a row for each of the goods in it, opening the goods, its image opening the row's other action. */
public class WeShopCartView extends ListView {

    public WeShopCartView(Context context) {
        super(context);
    }

    /**
     * Takes the cart's items once; rows follow whatever cart was given last.
     */
    public final void setup(BaseActivity activity, CartListResult cart) {
        // Each call replaces the adapter, so rows from an earlier cart never remain.
        setAdapter(new CartListAdapter(this, activity, cart.items));
    }
}
