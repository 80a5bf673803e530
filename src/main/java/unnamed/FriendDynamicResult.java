package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of what the user's friends did lately.
 */
public final class FriendDynamicResult implements Serializable {

    public ApiResult status;
    public ArrayList<Entry> items = new ArrayList<Entry>();

    /**
     * Items keep the server's order, which is the order the rows show.
     */
    public FriendDynamicResult(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new Entry(item));
        }
    }

    /** One friend's doing: with pictures, or else with a count. */
    public static final class Entry implements Serializable {

        public String avatarUrl;
        public String name;
        public String time;
        public String title;
        public String content;
        public ArrayList<String> images;
        public int count;

        /**
         * Pictures are read from "Images" and the count from "Count"; the adapter picks which one
         * to show by whether the picture list is empty.
         */
        Entry(JsonNode node) {
            this.avatarUrl = node.getString("Avatar");
            this.name = node.getString("Name");
            this.time = node.getString("Time");
            this.title = node.getString("Title");
            this.content = node.getString("Content");
            this.images = node.getStrings("Images");
            this.count = node.getInt("Count");
        }
    }
}
