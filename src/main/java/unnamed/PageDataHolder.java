package unnamed;

import java.util.ArrayList;

/**
 * A reply about comments: one page of them (items), or the one just posted (entry).
 */
public final class PageDataHolder {

    public ApiResult status;
    public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
    public CommentItem entry;

    public PageDataHolder(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new CommentItem(item));
        }
        this.entry = new CommentItem(node.getJsonValue("Comment"));
    }
}
