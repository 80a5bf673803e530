/*
 * Send button for MySendMessage: calls its send listener and then hides the soft keyboard for the
 * input view's window. With no listener set, the click does nothing and the keyboard stays open.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.component.MySendMessage;

/**
 * 发送消息事件
 */
public final class SendMessageClickListener implements View.OnClickListener {
    private MySendMessage sendMessage;

    public SendMessageClickListener(MySendMessage sendMessage) {
        this.sendMessage = sendMessage;
    }

    @Override
    public final void onClick(View v) {
        //发送消息事件不为空
        if (MySendMessage.getSendListener(sendMessage) != null) {
            MySendMessage.getSendListener(sendMessage).onClick();
            //隐藏输入法
            MySendMessage.getInputMethodManager(sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(sendMessage).getWindowToken(), 0);
        }
    }
}
