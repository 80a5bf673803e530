/*
 * Increase button for MyRange: it adds one to the number in the edit text while that number is
 * below both 99999 and the range's max value, then moves the cursor to the end. Text that is not a
 * number becomes "1".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.component.MyRange;

/**
 * 增加按钮点击事件
 */
public final class RangeIncreaseListener implements View.OnClickListener {
    private MyRange range;

    public RangeIncreaseListener(MyRange range) {

        this.range = range;
    }

    @Override
    public final void onClick(View v) {

        try {
            //当前展示的值小于最大限制值，并且小于控件的最大值
            if (Integer.parseInt(MyRange.getEditText(range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getEditText(range).getText().toString()) < MyRange.getMaxValue(range)) {

                // With a max of 10, "9" becomes "10", and a further click leaves "10".
                MyRange.getEditText(range).setText((Integer.parseInt(MyRange.getEditText(range).getText().toString()) + 1) + "");
            }

            MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());

            //增加监听器不为空时，校验当前值
            if (MyRange.getIncreaseListener(range) != null) {
                MyRange.getIncreaseListener(range);
                Integer.parseInt(MyRange.getEditText(range).getText().toString());

            }

        } catch (NumberFormatException e) {
            MyRange.getEditText(range).setText("1");
            MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
        }


    }
}
