package cn.ralrotra.client2414455.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

import unnamed.CShakeViewHolder;
import unnamed.PageModule;
import unnamed.ShakeListener;

/**
 * The shake module of a module page: shows its title, and while it is on screen a shake of the
 * phone launches the module's action.
 */
public class CShakeView extends LinearLayout {

    private final ShakeListener shakeListener;
    private final CShakeViewHolder holder;

    public CShakeView(BaseActivity activity, PageModule module) {
        super(activity);
        inflate(activity, R.layout.shake, this);
        ((TextView) findViewById(R.id.shake_title)).setText(module.title);
        // Built once with the module's action and reused on every attach.
        shakeListener = new ShakeListener(activity, module.action);
        holder = new CShakeViewHolder(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with onDetachedFromWindow: started through the holder on attach, the listener is
        // stopped on detach, so a shake acts only while the view is attached.
        holder.startShake();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is stopped before super, while the view is still attached.
        shakeListener.stop();
        super.onDetachedFromWindow();
    }

    public static ShakeListener getShakeListener(CShakeView view) {
        return view.shakeListener;
    }
}
