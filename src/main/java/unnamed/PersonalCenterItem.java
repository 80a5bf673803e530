package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A listed item: its pictures, title, price (empty when it has none) and the action a tap starts.
 */
public final class PersonalCenterItem implements Serializable {

    public ArrayList<String> imageUrls;
    public String title;
    public Price price;
    public ActionItem actionItem;

    public PersonalCenterItem(JsonNode node) {
        this.imageUrls = node.getStrings("Images");
        this.title = node.getString("Title");
        this.price = new Price(node.getJsonValue("Price"));
        // Price and Action are always parsed. An item without a price has an empty price.value.
        this.actionItem = new ActionItem(node.getJsonValue("Action"));
    }
}
