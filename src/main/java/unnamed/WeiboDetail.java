package unnamed;

import java.util.ArrayList;

/**
 * One page of a post's comments and forwards.
 */
public final class WeiboDetail {

    public ApiResult status;
    public Detail detail;
    public Page page;

    /**
     * Comments and forwards page separately, each with its own cursor.
     */
    public WeiboDetail(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.detail = new Detail(node.getJsonValue("Detail"));
        this.page = new Page(node.getJsonValue("Page"));
    }

    public static final class Detail {
        public Comments comments;
        public Comments forwards;

        Detail(JsonNode node) {
            this.comments = new Comments(node.getJsonValue("Comments"));
            this.forwards = new Comments(node.getJsonValue("Forwards"));
        }
    }

    /** The rows of the page, and the next page's cursor, null on the last page. */
    public static final class Comments {
        public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
        public String next;

        Comments(JsonNode node) {
            for (JsonNode item : node.getList("Items")) {
                this.items.add(new CommentItem(item));
            }
            // An empty Next becomes null, which marks the last page for that list.
            this.next = node.getString("Next").equals("") ? null : node.getString("Next");
        }
    }

    public static final class Page {
        public int index;

        Page(JsonNode node) {
            this.index = node.getInt("Index");
        }
    }
}
