package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shops near the user, with the cities the list can be narrowed to.
 */
public final class ShopListResult implements Serializable {

    public ApiResult status;
    public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();
    public Paging page;
    /** The list's title. */
    public String title;

    /**
     * Status, shops, cities, paging and title are each read by their own key, in that order; an
     * empty list stays empty.
     */
    public ShopListResult(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode shop : node.getList("Shops")) {
            this.shops.add(new ShopItem(shop));
        }
        for (JsonNode city : node.getList("Cities")) {
            this.cities.add(new CityItem(city));
        }
        this.page = new Paging(node.getJsonValue("Paging"));
        this.title = node.getString("Title");
    }
}
