package unnamed;

import android.widget.AbsListView;

/**
 * What the rows of one list share; a list makes one and hands it to its adapter. Set as the list's
 * scroll listener, it knows whether the list is moving and tells the callback where it is.
 */
public final class AdapterSettings implements AbsListView.OnScrollListener {

    private ScrollCallback callback;
    /**
     * The last state the list reported; it starts at 0, so a list that has never reported counts
     * as at rest.
     */
    private int scrollState;

    public AdapterSettings() {
    }

    public AdapterSettings(ScrollCallback callback) {
        this.callback = callback;
    }

    /** 0 when the list is at rest. */
    public final int getScrollState() {
        return scrollState;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    @Override
    public final void onScroll(AbsListView view, int first, int visible, int total) {
        // Without a callback the position is dropped and only the state is kept.
        if (callback != null) {
            callback.onScroll(first, visible, total);
        }
    }
}
