package unnamed;

/**
 * The last row of a list that has more to load; a tap on it loads the next page.
 */
public final class LoadMoreItem {

    /**
     * Shown as the row's text; the row carries no page number.
     */
    public final String text;

    public LoadMoreItem(String text) {
        this.text = text;
    }
}
