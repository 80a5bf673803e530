package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions below one region; hasSub tells whether there are any. */
public class CityListResult implements Serializable {

    public ApiResult status;
    public boolean hasSub;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    public CityListResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode city : node.getList("Cities")) {
            cities.add(new CityItem(city));
        }
        // hasSub comes from the parsed list, not from a server field. An empty Cities list means
        // no regions below.
        hasSub = !cities.isEmpty();
    }
}
