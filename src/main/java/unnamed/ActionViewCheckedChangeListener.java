/*
 * Keeps the checked values of one checkbox field in ActionView's shared list of TextPair entries.
 * In each entry, first is the field id and second holds the chosen values, each followed by a
 * comma, as in "a,b,". Each box carries its CataItem as its tag: checking a box appends its value,
 * and unchecking removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client2414455.view.ActionView;

public final class ActionViewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private ActionView view;
    private FormField item;

    public ActionViewCheckedChangeListener(ActionView view, FormField item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
                                       boolean isChecked) {
        CataItem apiCataItem = (CataItem) buttonView.getTag();
        if (isChecked) {
            // ActionView gives each checkbox field its entry when it builds the field's boxes.
            if (ActionView.getCheckedValues(view) != null && ActionView.getCheckedValues(view).size() > 0) {
                for (int i = 0; i < ActionView.getCheckedValues(view).size(); i++) {
                    // A value counts as present only as a whole entry: "1" is not in "12,".
                    if (((TextPair) ActionView.getCheckedValues(view).get(i)).first.equals(item.id) && ("," + ((TextPair) ActionView.getCheckedValues(view).get(i)).second).indexOf("," + apiCataItem.value + ",") < 0) {
                        ((TextPair) ActionView.getCheckedValues(view).get(i)).second += apiCataItem.value + ",";
                    }
                }
            } else {
                // Reached only when the list is empty; it starts a new entry holding this value
                // alone, e.g. "a,".
                ActionView.getCheckedValues(view).add(new TextPair(view, item.id, apiCataItem.value + ","));
            }
        } else {
            for (int i = 0; i < ActionView.getCheckedValues(view).size(); i++) {
                // Removal works on a copy with a leading comma. For example, ",a,b," with value a
                // becomes ",b," after replace and "b," after substring(1); the leading comma lets
                // the first value match as a whole entry.
                if (((TextPair) ActionView.getCheckedValues(view).get(i)).first.equals(item.id) && ("," + ((TextPair) ActionView.getCheckedValues(view).get(i)).second).indexOf("," + apiCataItem.value + ",") >= 0) {
                    ((TextPair) ActionView.getCheckedValues(view).get(i)).second = ("," + ((TextPair) ActionView.getCheckedValues(view).get(i)).second).replace("," + apiCataItem.value + ",", ",").substring(1);
                }
            }
        }
    }

}
