package unnamed;

import java.io.Serializable;

/**
 * A picture with its title, the action that a tap on it launches, and the user who uploaded it.
 */
public final class PicItem implements Serializable {

    public String imageUrl;
    public String title;
    public ActionItem action;
    public long uid;

    public PicItem(JsonNode node) {
        this.imageUrl = node.getString("ImageUrl");
        this.title = node.getString("Title");
        this.action = DetailData.action(node);
        // The uid is read with getInt and widened into the long field.
        this.uid = node.getInt("UID");
    }
}
