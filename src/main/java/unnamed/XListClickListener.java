/*
 * Calls startLoadMore on the XListView each time the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.component.XListView;

/**
 * XList 加载事件
 */
public final class XListClickListener implements View.OnClickListener {
	
	private XListView listView;
	
	public XListClickListener(XListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
	
}
