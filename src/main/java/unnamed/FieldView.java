package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field and the view that holds its value, with the options a spinner shows.
 */
public final class FieldView {

    public FormField field;
    public View view;
    public ArrayList<CataItem> options;

    public FieldView(FormField field, View view) {
        this.field = field;
        this.view = view;
        // The same list object as field.options, so a change through either is seen by both.
        this.options = field.options;
    }
}
