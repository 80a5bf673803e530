/*
 * Footer for an XListView, inflated from list_footerview, holding a container view, an arrow view
 * and a status text. setState picks which of these show: 1 shows the ready text, 2 shows the arrow
 * and the text, 0 hides both with GONE, and any other value shows the normal hint. Height and
 * bottom margin are set on the container's layout params to collapse, expand or lift the footer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.component.XListView;

public final class ListFooterView extends LinearLayout {
	private Context context;

	/**
	 * 布局内容
	 */
	private View container;
	/**
	 * 加载状态视图
	 */
	private View arrowView;
	/**
	 * 底部状态文字内容
	 */
	private TextView statusText;

	public ListFooterView(XListView listView, Context context) {
		super(context);
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.list_footerview, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		container = moreView.findViewById(R.id.list_footer_loading);
		arrowView = moreView.findViewById(R.id.list_footer_arrow);
		statusText = (TextView) moreView.findViewById(R.id.list_footer_hint_textview);
	}

	/**
	 * 设置XList伸缩的状态
	 *
	 * @param state
	 */
	public final void setState(int state) {
		// Both views are reset to INVISIBLE on each call, so a state shows only what its branch
		// turns back on; in state 2 the text keeps whatever it showed before.
		statusText.setVisibility(View.INVISIBLE);
		arrowView.setVisibility(View.INVISIBLE);

		if (state == 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_ready);
		} else if (state == 2) {
			arrowView.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
		} else if (state == 0) {
			statusText.setVisibility(View.GONE);
			arrowView.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/**
	 * 设置底部间距
	 *
	 * @param height
	 */
	public final void setBottomMargin(int height) {
		// Negative heights are ignored, and the margin stays as it was.
		if (height < 0) return;
		// The cast needs the container to sit in a LinearLayout, since LayoutParams here is
		// LinearLayout.LayoutParams.
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.bottomMargin = height;
		container.setLayoutParams(lp);
	}

	/**
	 * 获取底部间距
	 *
	 */
	public final int getBottomMargin() {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * 隐藏底部
	 */
	public final void collapse() {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		// A height of 0 hides the container's content; expand brings it back with WRAP_CONTENT.
		lp.height = 0;
		container.setLayoutParams(lp);
	}

	/**
	 * 显示底部
	 */
	public final void expand() {
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		container.setLayoutParams(lp);
	}
}
