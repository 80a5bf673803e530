package cn.ralrotra.client2414455.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.DialogHelper;
import unnamed.HistoryLoader;
import unnamed.MessageHistory;

/** My messages with another user (240), and an input to send that user one. */
public class WeShopMessageHistroyListView extends LinearLayout {

    private final LinearLayout list;
    private final MySendMessage sendMessage;
    private final HistoryLoader loader = new HistoryLoader(this);
    private BaseActivity activity;
    private String query;

    public WeShopMessageHistroyListView(Context context) {
        super(context);
        // The list is added before the input, so the input sits below the messages.
        setOrientation(VERTICAL);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        addView(list);
        sendMessage = new MySendMessage(context);
        addView(sendMessage);
    }

    public final void setup(BaseActivity activity, ActionItem item, MessageHistory history) {
        this.activity = activity;
        query = item.actionParam;
        activity.setHeaderTitle(history.name);
        showHistory(history);
        sendMessage.setSendListener(new MySendMessage.OnSendListener() {
            public void onClick() {
                // The text is read here on the UI thread; only the network send goes to the other
                // thread.
                final String text = MySendMessage.getInputView(sendMessage).getText().toString();
                new Thread(new Runnable() {
                    public void run() {
                        send(text);
                    }
                }).start();
            }
        });
    }

    /** Sends the text; once sent, the input is emptied and the history loaded again. */
    private void send(String text) {
        // This runs off the UI thread, so view changes from here must be posted.
        try {
            ApiResult result = DialogHelper.sendMessage(activity, query, text);
            if (!result.success) {
                ActionLauncher.showError(activity, result.message, result);
                // On a failure the input keeps its text, so the user can send it again.
                return;
            }
            post(new Runnable() {
                public void run() {
                    MySendMessage.getInputView(sendMessage).setText("");
                }
            });
            // Reloads the whole history, still on the sending thread.
            loader.loadHistory();
        } catch (Exception e) {
            // Any exception, not only a network one, ends in the same connect-and-retry message.
            ActionLauncher.showError(activity, activity.getString(R.string.error_connect_retry), null);
        }
    }

    public final void showHistory(MessageHistory history) {
        // Clears the rows first, so a reload replaces the history rather than appending it; call
        // on the UI thread.
        list.removeAllViews();
        for (String message : history.messages) {
            TextView row = (TextView) inflate(activity, R.layout.text_row, null);
            row.setText(message);
            list.addView(row);
        }
    }

    /** The param ("&toUID=N") that names the other user. */
    public static String getQuery(WeShopMessageHistroyListView v) {
        return v.query;
    }
}
