package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A choice button with a border: orange when checked, grey otherwise, and faded when it can't be
 * picked.
 */
public class MyBorderTextView extends TextView {

    private final Paint paint = new Paint();
    private boolean checked;

    public MyBorderTextView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        // The padding keeps the text clear of the border.
        setPadding(20, 10, 20, 10);
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // An alpha of 0.4 fades the whole view, text and border alike.
        setAlpha(enabled ? 1f : 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(checked ? 0xFFFF6600 : 0xFF999999);
        // The rectangle is inset by 2, half of the 4 px stroke, so the whole line falls inside the
        // view.
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
