package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/**
 * A number picker: minus, the number, plus; from 1 up to its maximum.
 */
public class MyRange extends LinearLayout {

    /** Told of the number after each change. */
    public interface RangeListener {
        void afterTextChanged(int value);
    }

    private final EditText editText;
    /**
     * The cap stays at 99999 until setMax is called.
     */
    private int maxValue = 99999;
    private RangeListener increaseListener;
    private RangeListener decreaseListener;
    private RangeListener textChangeListener;

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new RangeDecreaseListener(this));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starts at 1, the smallest allowed number.
        editText.setText("1");
        editText.addTextChangedListener(new RangeTextWatcher(this));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new RangeIncreaseListener(this));
        addView(minus);
        addView(editText);
        addView(plus);
    }

    /** The number shown, 1 when the field holds none. */
    public final int getValue() {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            // Empty text, text that is not a number, or a number too big for an int all count as
            // 1.
            return 1;
        }
    }

    /** Caps the number, bringing a larger one down to the cap and a 0 up to 1 when the cap allows. */
    public final void setMax(int max) {
        maxValue = max;
        // && binds before ||. With max 5, an 8 becomes 5 and a 0 becomes 1. With max 0 or less, a
        // 0 is left as it is.
        if (getValue() > max || getValue() < 1 && max > 0) {
            editText.setText(String.valueOf(Math.min(Math.max(getValue(), 1), max)));
        }
    }

    public static EditText getEditText(MyRange range) {
        return range.editText;
    }

    public static int getMaxValue(MyRange range) {
        return range.maxValue;
    }

    public static RangeListener getIncreaseListener(MyRange range) {
        return range.increaseListener;
    }

    public static RangeListener getDecreaseListener(MyRange range) {
        return range.decreaseListener;
    }

    public static RangeListener getTextChangeListener(MyRange range) {
        return range.textChangeListener;
    }

    public static void setTextChangeListener(MyRange range, RangeListener listener) {
        range.textChangeListener = listener;
    }
}
