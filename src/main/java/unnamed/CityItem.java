package unnamed;

import java.io.Serializable;

/**
 * A city (or district) that a list can be narrowed to.
 */
public final class CityItem implements Serializable {

    public int id;
    public String name;

    public CityItem(JsonNode node) {
        this.id = node.getInt("ID");
        this.name = node.getString("Name");
    }
}
