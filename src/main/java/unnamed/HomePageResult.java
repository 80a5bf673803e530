package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's personal centre: name, listed items, how many keep it among their favourites (e),
 * whether I do (f), the browse param of my favourites (g) and the page's own query (h.h).
 */
public final class HomePageResult implements Serializable {
    public final ApiResult status;
    public final String name;
    public final ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
    public int e;
    public boolean f;
    public String g;
    public final Query h = new Query();

    public HomePageResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        name = node.getString("Name");
        for (JsonNode item : node.getList("Items")) {
            items.add(new PersonalCenterItem(item));
        }
        e = node.getInt("FavoriteCount");
        f = node.getBoolean("IsFavorite");
        h.h = "&hpUid=" + node.getInt("UID");
    }

    public static final class Query implements Serializable {
        public String h;
    }
}
