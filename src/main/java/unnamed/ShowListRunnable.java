/*
 * Reports a failed list load by passing the status to the view's handleFailure, then replacing the
 * list's adapter with a one-row SimpleAdapter that shows the error text.
 */
package unnamed;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowListRunnable implements Runnable {
	private ApiResult item;
	private String text;
	private LoadDataRunnable loader;
	
	ShowListRunnable(LoadDataRunnable loader,ApiResult item,String text){
		this.loader = loader;
		this.item = item;
		this.text = text;
	}
	
	@Override
	public final void run() {
		this.loader.view.handleFailure(this.item);
		// show the message as the only list entry
		ArrayList<HashMap<String, String>> arrayList = new ArrayList();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("text", this.text);
		arrayList.add(hashMap);
		// The "text" key in each row map is bound to the text view inside the text_row layout.
		android.widget.SimpleAdapter simpleAdapter = new android.widget.SimpleAdapter(CListFullView.getHostActivity(this.loader.view), arrayList, R.layout.text_row, new String[] { "text" }, new int[] { R.id.text });
		CListFullView.getListView(this.loader.view).setAdapter(simpleAdapter);

	}

}
