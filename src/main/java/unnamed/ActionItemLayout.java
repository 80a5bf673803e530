/*
 * Builds one action row by inflating the form_action_row layout into this LinearLayout. Its left
 * and right containers, icon and button are cached in public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.ActionView;

public final class ActionItemLayout extends LinearLayout{
	
    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    public ImageView icon;
    public Button actionButton;
	
	public ActionItemLayout(ActionView actionView, Context context){
		super(context);
        // Inflation must come first, since each findViewById below searches the views this call
        // attaches to this layout.
        inflate(context, R.layout.form_action_row, this);
        leftLayout = (RelativeLayout)findViewById(R.id.action_item_left_layout);
        rightLayout = (RelativeLayout)findViewById(R.id.action_item_right_layout);
        icon = (ImageView)findViewById(R.id.action_item_icon);
        actionButton = (Button)findViewById(R.id.action_item_button);
	}

}
