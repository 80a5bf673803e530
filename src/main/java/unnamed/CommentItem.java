package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One comment (or a post's forward): its author, text, time, pictures and whether the user may
 * delete it.
 */
public final class CommentItem implements Serializable {

    /**
     * This is the id that DialogHelper.deleteComment sends as CommentID.
     */
    public long commentId;
    public long userId;
    public long homepageUid;
    public String userName;
    public String avatarUrl;
    public int badgeType;
    public String time;
    public String content;
    public boolean deletable;
    public ArrayList<String> images;
    /** How many users found the comment useful. */
    public int approvalCount;

    public CommentItem(JsonNode node) {
        this.commentId = node.getInt("CommentID");
        this.userId = node.getInt("UserID");
        this.homepageUid = node.getInt("HomepageUID");
        this.userName = node.getString("UserName");
        this.avatarUrl = node.getString("Avatar");
        this.badgeType = node.getInt("BadgeType");
        this.time = node.getString("Time");
        this.content = node.getString("Content");
        // The server decides whether this user may delete the comment; here the flag is only read.
        this.deletable = node.getBoolean("Deletable");
        this.images = node.getStrings("Images");
        // This is a count kept as received; it is not worked out from anything else here.
        this.approvalCount = node.getInt("ApprovalCount");
    }
}
