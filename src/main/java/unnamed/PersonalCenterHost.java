package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

/** Makes the personal centre's item rows, a tap on each launching the item's action. */
public final class PersonalCenterHost {
    final Context context;
    final WeShopPersonalCenterView view;

    public PersonalCenterHost(Context context, WeShopPersonalCenterView view) {
        this.context = context;
        this.view = view;
    }

    public View row(PersonalCenterItem item) {
        TextView row = (TextView) View.inflate(context, R.layout.text_row, null);
        // Without a price the title stands alone. Otherwise two spaces separate it from the
        // formatted price, so "Tea" shows as "Tea", two spaces, then the price.
        row.setText(item.price.value.equals("") ? item.title : item.title + "  " + item.price.format());
        row.setOnClickListener(new PersonalCenterFirstClickListener(this, item));
        return row;
    }
}
