/*
 * Saves each ActionView field's current input into a Bundle keyed by the field's id. An EditText's
 * text is saved as a String and a Spinner's selected position as an int; any other kind of field
 * view is not saved.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client2414455.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBundleWriter implements StateSaver {

    private ActionView view;

    public ActionViewBundleWriter(ActionView view) {
        this.view = view;
    }

    @Override
    public final void saveState(Bundle outState) {
        for (FieldView viewItem : (ArrayList<FieldView>) ActionView.getFieldViews(view)) {
            if (viewItem.view instanceof EditText) {
                // Two fields with the same id overwrite each other, and the later one in the list
                // wins.
                outState.putString(viewItem.field.id, ((EditText) viewItem.view).getText().toString());
            } else if (viewItem.view instanceof Spinner) {
                outState.putInt(viewItem.field.id, ((Spinner) viewItem.view).getSelectedItemPosition());
            }
        }
    }

}
