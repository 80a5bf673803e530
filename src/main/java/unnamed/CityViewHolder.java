package unnamed;

import android.widget.TextView;

/** The name view of a city_list_item row; it is stored as the row tag. */
final class CityViewHolder {

    TextView nameText;

    /**
     * Both arguments are ignored, so nameText stays null until whoever makes the holder sets it.
     */
    CityViewHolder(CityListAdapter adapter, byte unused) {
    }
}
