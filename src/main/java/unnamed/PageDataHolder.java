package unnamed;

import java.util.ArrayList;

/**
 * A reply about comments: one page of them (items) and which page of how many it is, or the one
 * just posted (entry).
 */
public final class PageDataHolder {

    public ApiResult status;
    public Page page;
    public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
    public CommentItem entry;

    public PageDataHolder(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.page = new Page(node.getJsonValue("Page"));
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new CommentItem(item));
        }
        // Comment is always parsed, so entry is never null, even on a page reply. The request
        // decides whether items or entry matters.
        this.entry = new CommentItem(node.getJsonValue("Comment"));
    }

    /** The page shown (from 1) and how many there are. */
    public static final class Page {

        public int current;
        public int total;

        Page(JsonNode node) {
            this.current = node.getInt("Current");
            this.total = node.getInt("Total");
        }
    }
}
