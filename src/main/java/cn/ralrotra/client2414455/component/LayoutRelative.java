package cn.ralrotra.client2414455.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container a screen's view is put in.
 */
public class LayoutRelative extends RelativeLayout {

    /**
     * Has only the two-argument constructor, the one used when inflating from XML.
     */
    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
