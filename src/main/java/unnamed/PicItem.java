package unnamed;

import java.io.Serializable;

/**
 * A picture with its title, and the action that a tap on it launches.
 */
public final class PicItem implements Serializable {

    public String imageUrl;
    public String title;
    public ActionItem action;

    public PicItem(JsonNode node) {
        this.imageUrl = node.getString("ImageUrl");
        this.title = node.getString("Title");
        this.action = DetailData.action(node);
    }
}
