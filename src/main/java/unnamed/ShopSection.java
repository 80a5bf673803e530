package unnamed;

import java.io.Serializable;

/** A named block of a shop's items. */
public final class ShopSection implements Serializable {
    public final String name;
    public final SearchItemsResult content;

    public ShopSection(JsonNode node) {
        name = node.getString("Name");
        // The same node holds the Name and the StatusInfo, Items and Paging that content reads.
        content = new SearchItemsResult(node);
    }
}
