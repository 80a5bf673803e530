/*
 * Keeps MyRange's edit text within bounds while typing. Text longer than five characters is cut to
 * its first five, a number above the max value is replaced by the max, and the cursor is moved to
 * the end. After each change, the current value is passed to the range's text-change listener if
 * it parses as an integer.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2414455.component.MyRange;

/**
 * 大小编辑框内容改变事件
 */
public final class RangeTextWatcher implements TextWatcher {
    private MyRange range;

    public RangeTextWatcher(MyRange range) {
        this.range = range;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        //最大输入长度是5
        if (s.length() > 5) {
            MyRange.getEditText(range).setText(s.subSequence(0, 5));
        }
        //控制最大限制
        if (s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMaxValue(range)) {
            // For example, with a max of 500, typing "800" sets the text to "500".
            MyRange.getEditText(range).setText(MyRange.getMaxValue(range) + "");
        }
        //显示文本时，将选择指针移动到最后一位
        MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {

        try {
            //如果自定义事件不为空的话
            if (MyRange.getTextChangeListener(range) != null) {
                // Empty or non-numeric text throws here, and the listener is simply not called for
                // that change.
                MyRange.getTextChangeListener(range).afterTextChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
            }
        } catch (NumberFormatException e) {

        }
    }
}
