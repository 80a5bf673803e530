/*
 * Fills an ActionView with its form and then replays any activity result that arrived before it
 * was ready. In displayMode 0 it adds one view per field and calls completeFields. It then places
 * each form button in a right-aligned horizontal row at the end of the content layout, each button
 * submitting the form's fields through ActionViewButtonClickListener. Other modes go to
 * addGroupedFields. Both paths apply the form's background and set loaded;
 * ActionViewResultCallback stores results while loaded is false, so later results go straight to
 * the view.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

import java.util.ArrayList;

public final class ActionViewBuildRunnable implements Runnable {

    /**
     * Package-visible so ActionViewButtonClickListener can reach the view through this runnable.
     */
    final ActionView view;

    public ActionViewBuildRunnable(ActionView actionView) {
        this.view = actionView;
    }

    @Override
    public final void run() {

        if (ActionView.getForm(view).displayMode == 0) {

            int viewSize = ActionView.getForm(view).fields.size();
            for (int i = 0; i < viewSize; i++) {
                // A field whose view fails to build is skipped silently; the loop goes on, and
                // each field keeps its own index as its position.
                try {
                    ActionView.addFieldView(view, ActionView.getContentLayout(view), (FormField) ActionView.getForm(view).fields.get(i), i);
                } catch (Exception ex) {

                }
            }

            ActionView.completeFields(view);
            //显示actionitem底部按钮
            LinearLayout l = new LinearLayout(ActionView.getActivity(view));
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            l.setLayoutParams(lp2);
            l.setOrientation(LinearLayout.HORIZONTAL);
            l.setGravity(Gravity.TOP | Gravity.RIGHT);

            // With no buttons the row is never added, so the content layout ends with the last
            // field.
            if (ActionView.getForm(view).buttons != null && ActionView.getForm(view).buttons.size() > 0) {
                for (int iz = 0; iz < ActionView.getForm(view).buttons.size(); iz++) {
                    Button button = new Button(ActionView.getActivity(view));
                    button.setBackgroundResource(R.drawable.button_bg_shape2);
                    button.setTextColor(view.getResources().getColor(R.color.text_btn_color));

                    button.setText(((ActionItem) ActionView.getForm(view).buttons.get(iz)).name);
                    button.setTextSize(20);
                    button.setPadding(60, 15, 60, 15);
                    final ActionItem item = (ActionItem) ActionView.getForm(view).buttons.get(iz);
                    final ArrayList<FormField> actionList = ActionView.getForm(view).fields;
                    button.setOnClickListener(new ActionViewButtonClickListener(this, item, actionList));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 8, 0);
                    l.addView(button, params);

                    // The row is removed and re-added on every pass so it appears once, after the
                    // fields; with three buttons it is added three times yet stays a single child.
                    ActionView.getContentLayout(view).removeView(l);
                    ActionView.getContentLayout(view).addView(l, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }

        } else {
            //其他显示方式
            ActionView.addGroupedFields(view, ActionView.getContentLayout(view), ActionView.getForm(view));
        }

        ActionView.getActivity(view).applyBackground(ActionView.getForm(view).backgroundImage, null);
        ActionView.setLoaded(view, Boolean.valueOf(true));
        // Replays the stored request code, result code and data once, then clears the flag so they
        // are not handled again.
        if (ActionView.isResultPending(view)) {
            view.handleActivityResult(ActionView.getRequestCode(view), ActionView.getResultCode(view), ActionView.getResultData(view));
            ActionView.setResultPending(view, Boolean.valueOf(false));
        }
    }

}
