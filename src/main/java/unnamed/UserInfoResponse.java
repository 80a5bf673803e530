package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The account page's data: the logged-in user and, when the user keeps one, the shop with its blocks. */
public final class UserInfoResponse implements Serializable {
    public final ApiResult status;
    public final UserInfo user;
    public final ShopData shopData;

    /**
     * StatusInfo, User and Shop are all read, whatever the status says.
     */
    public UserInfoResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        user = new UserInfo(node.getJsonValue("User"));
        shopData = new ShopData(node.getJsonValue("Shop"));
    }

    /** The user's shop, null when there is none. */
    public static final class ShopData implements Serializable {
        public final Shop shop;

        ShopData(JsonNode node) {
            // An empty shop name means the user has no shop. Its Sections are then not read.
            shop = node.getString("Name").equals("") ? null : new Shop(node);
        }
    }

    public static final class Shop implements Serializable {
        public final String name;
        /**
         * Sections are kept in the reply's order.
         */
        public final ArrayList<ShopSection> details = new ArrayList<ShopSection>();

        Shop(JsonNode node) {
            name = node.getString("Name");
            for (JsonNode section : node.getList("Sections")) {
                details.add(new ShopSection(section));
            }
        }
    }
}
