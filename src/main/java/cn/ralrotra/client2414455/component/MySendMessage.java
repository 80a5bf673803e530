package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.R;
import unnamed.SendMessageClickListener;

/** A message input with its send button; the send listener is told of a press. */
public class MySendMessage extends LinearLayout {

    /** Told when the send button is pressed. */
    public interface OnSendListener {
        void onClick();
    }

    private final EditText input;
    private OnSendListener sendListener;

    public MySendMessage(Context context) {
        super(context);
        input = new EditText(context);
        input.setHint(R.string.wsmsg_hint);
        // Zero width with weight 1 lets the input take all the width the send button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setId(R.id.wsmsg_send);
        send.setText(R.string.argue_submit);
        // The press goes to SendMessageClickListener, which is handed this view rather than the
        // listener.
        send.setOnClickListener(new SendMessageClickListener(this));
        addView(send);
    }

    public final void setSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    /**
     * Null until setSendListener is called; it may also be set to null.
     */
    public static OnSendListener getSendListener(MySendMessage m) {
        return m.sendListener;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage m) {
        return (InputMethodManager) m.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EditText getInputView(MySendMessage m) {
        return m.input;
    }
}
