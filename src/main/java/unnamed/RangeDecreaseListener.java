/*
 * Decrease button for MyRange: it reads the number in the edit text, lowers it by one when it is
 * above 1, and moves the cursor to the end. Text that is not a number is reset to "1".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.component.MyRange;

/**
 * 减小按钮点击事件
 */
public final class RangeDecreaseListener implements View.OnClickListener {
    private MyRange range;

    public RangeDecreaseListener(MyRange range) {
        this.range = range;
    }

    @Override
    public final void onClick(View v) {

        try {
            int c = Integer.parseInt(MyRange.getEditText(range).getText().toString());
            // For example, "3" becomes "2", while "1", "0" and "-4" are left as they are.
            if (c > 1) {
                MyRange.getEditText(range).setText((c - 1) + "");
                MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
            }
            //减小监听器不为空时，校验当前值
            if (MyRange.getDecreaseListener(range) != null) {
                MyRange.getDecreaseListener(range);
                Integer.parseInt(MyRange.getEditText(range).getText().toString());

            }
        } catch (NumberFormatException e) {
            MyRange.getEditText(range).setText("1");
            MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
        }

    }
}
