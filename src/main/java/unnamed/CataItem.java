package unnamed;

import java.io.Serializable;

/**
 * One option of a catalog: the name shown and the value sent.
 */
public final class CataItem implements Serializable {

    public String name;
    public String value;

    /**
     * Both are kept as strings, even when the value looks numeric.
     */
    public CataItem(JsonNode node) {
        this.name = node.getString("Name");
        this.value = node.getString("Value");
    }
}
