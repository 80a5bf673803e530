package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A commodity's detail: the main part (pictures, title, prices, texts and its button), the
 * secondary panel, the tertiary button, the thumbnail panel and the related items.
 */
public final class DetailData implements Serializable {

    public MainInfo mainInfo;
    public PanelInfo secondaryInfo;
    public MainInfo tertiaryInfo;
    public PanelInfo thumbnailInfo;
    public ArrayList<PicItem> relatedItems = new ArrayList<PicItem>();

    /**
     * Each part is parsed from its own node. DetailInfo passes its Commodity node here.
     */
    public DetailData(JsonNode node) {
        this.mainInfo = new MainInfo(node.getJsonValue("MainInfo"));
        this.secondaryInfo = new PanelInfo(node.getJsonValue("SecondaryInfo"));
        this.tertiaryInfo = new MainInfo(node.getJsonValue("TertiaryInfo"));
        this.thumbnailInfo = new PanelInfo(node.getJsonValue("ThumbnailInfo"));
        for (JsonNode item : node.getList("RelatedItems")) {
            this.relatedItems.add(new PicItem(item));
        }
    }

    /** The node's action, or null when it has none. */
    static ActionItem action(JsonNode node) {
        JsonNode action = node.getJsonValue("Action");
        // An ActionType of 0 means no action, so the result is null rather than an empty
        // ActionItem.
        return action.getInt("ActionType") == 0 ? null : new ActionItem(action);
    }

    /** The main part, and the tertiary part, which uses only its action and button. */
    public static final class MainInfo implements Serializable {
        public ActionItem action;
        public String[] pictures;
        public String title;
        public String price;
        public String description;
        public String originalPrice;
        public String extraInfo;
        public String note;
        public String remark;
        public ButtonInfo button;

        /**
         * Every field is read for the tertiary part too, though it uses only the action and the
         * button.
         */
        MainInfo(JsonNode node) {
            this.action = action(node);
            // Passing a zero-length array to toArray makes a String[] sized to the list.
            this.pictures = node.getStrings("Pictures").toArray(new String[0]);
            this.title = node.getString("Title");
            this.price = node.getString("Price");
            this.description = node.getString("Description");
            this.originalPrice = node.getString("OriginalPrice");
            this.extraInfo = node.getString("ExtraInfo");
            this.note = node.getString("Note");
            this.remark = node.getString("Remark");
            this.button = new ButtonInfo(node.getJsonValue("Button"));
        }
    }

    /** A button: whether it shows, whether it is disabled, its style (0 to 2) and its text. */
    public static final class ButtonInfo implements Serializable {
        public boolean visible;
        public boolean disabled;
        public int style;
        public String text;

        /**
         * Visible and Disabled are read apart, so a button can show while disabled.
         */
        ButtonInfo(JsonNode node) {
            this.visible = node.getBoolean("Visible");
            this.disabled = node.getBoolean("Disabled");
            this.style = node.getInt("Style");
            this.text = node.getString("Text");
        }
    }

    /** The secondary panel (title, value, description) or the thumbnail panel (title, image, icon). */
    public static final class PanelInfo implements Serializable {
        public ActionItem action;
        public String title;
        public String value;
        public String description;
        public String imageUrl;
        public String icon;

        /**
         * All six fields are read for both kinds of panel, whichever ones that panel uses.
         */
        PanelInfo(JsonNode node) {
            this.action = action(node);
            this.title = node.getString("Title");
            this.value = node.getString("Value");
            this.description = node.getString("Description");
            this.imageUrl = node.getString("ImageUrl");
            this.icon = node.getString("Icon");
        }
    }
}
