/*
 * Inflates the labeledlayout resource into this LinearLayout and exposes its container view and
 * text view as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.R;

public final class LabeledLayout extends LinearLayout {
	
	public View container;
	
	public TextView textView;

	public LabeledLayout(BaseActivity paramBaseActivity, final Context context) {
		super(context);
		inflate(context, R.layout.labeledlayout, this);
		this.container = findViewById(R.id.labeledlayout_container);
		this.textView = (TextView)findViewById(R.id.labeledlayout_text);
	}
}
