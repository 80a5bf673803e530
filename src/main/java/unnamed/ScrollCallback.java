package unnamed;

/**
 * Told where a list is scrolled to: its first visible row, how many rows show, and how many
 * there are.
 */
public interface ScrollCallback {

    /**
     * When firstVisibleItem plus visibleItemCount reaches totalItemCount, the last row is on
     * screen.
     */
    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
