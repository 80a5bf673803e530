/*
 * Each call to loadHistory runs a new HistoryLoadRunnable, given this loader, on a fresh thread;
 * the list view is kept in a public final field.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopMessageHistroyListView;

public class HistoryLoader {
    public final WeShopMessageHistroyListView listView;

    public HistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void loadHistory() {
        new Thread(new HistoryLoadRunnable(this)).start();
    }
}
