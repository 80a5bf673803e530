package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import unnamed.LoadCallback;

/**
 * The title bar's reload button; it shows once a page has said how it reloads.
 */
public class LoadStateView extends Button {

    private LoadCallback callback;

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Goes to the callback handed to setOnReload.
                callback.onReload();
            }
        });
    }

    public final void setOnReload(LoadCallback callback) {
        this.callback = callback;
        // Setting a callback also shows the button, and nothing here hides it again.
        setVisibility(View.VISIBLE);
    }
}
