package unnamed;

import android.content.DialogInterface;

/** The OK button of the city picker's dialog when the regions below one didn't come; it only closes the dialog. */
final class CityLoaderErrorListener implements DialogInterface.OnClickListener {

    CityLoaderErrorListener(CityLoader loader) {
    }

    /**
     * Empty on purpose: pressing the button is enough to close the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
