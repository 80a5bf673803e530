package unnamed;

/**
 * One entry of a web view's own back and forward history.
 */
public final class HistoryItem {

    public final String url;
    /** The reader's own page of the server's HTML. */
    public final boolean content;
    /** A page of the web at its own address. */
    public final boolean original;

    /**
     * The constructor takes both flags as given; nothing here keeps them from both being set.
     */
    public HistoryItem(String url, boolean content, boolean original) {
        this.url = url;
        this.content = content;
        this.original = original;
    }
}
