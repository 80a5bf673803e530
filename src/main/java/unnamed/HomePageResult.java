package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user's personal centre: name, listed items, how many keep it among their favourites, whether
 * I do, the browse param of my favourites and the page's own query.
 */
public final class HomePageResult implements Serializable {
    public final ApiResult status;
    public final String name;
    public final ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
    public int favoriteCount;
    public boolean favorited;
    /**
     * Not read from the node; it stays null until a caller sets it.
     */
    public String browseParam;
    public final Query query = new Query();

    public HomePageResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        name = node.getString("Name");
        for (JsonNode item : node.getList("Items")) {
            items.add(new PersonalCenterItem(item));
        }
        favoriteCount = node.getInt("FavoriteCount");
        favorited = node.getBoolean("IsFavorite");
        // The query comes from the UID, e.g. UID 42 gives "&hpUid=42"; a missing UID gives
        // "&hpUid=0".
        query.param = "&hpUid=" + node.getInt("UID");
    }

    public static final class Query implements Serializable {
        public String param;
    }
}
