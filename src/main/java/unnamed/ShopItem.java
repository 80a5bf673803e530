package unnamed;

import java.io.Serializable;

/**
 * A shop's item as a link: its title and the action that opens it.
 */
public final class ShopItem implements Serializable {

    public String title;
    public ActionItem action;

    public ShopItem(JsonNode node) {
        this.title = node.getString("Title");
        this.action = new ActionItem(node.getJsonValue("Action"));
    }
}
