package unnamed;

/**
 * One comment (or forward) of a post: who wrote it, what and when.
 */
public final class CommentItem {

    public String userName;
    public String content;
    public String time;

    public CommentItem(JsonNode node) {
        this.userName = node.getString("UserName");
        this.content = node.getString("Content");
        this.time = node.getString("Time");
    }
}
