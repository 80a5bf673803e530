package unnamed;

import android.content.DialogInterface;

/** The OK button of the city picker's dialog when a region has no regions below it; it only closes the dialog. */
final class CityLoaderEmptyListener implements DialogInterface.OnClickListener {

    CityLoaderEmptyListener(CityLoader loader) {
    }

    /**
     * Empty on purpose: pressing the button is enough to close the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
