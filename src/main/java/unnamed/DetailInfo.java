package unnamed;

import java.io.Serializable;

/**
 * The body of a detail page.
 */
public final class DetailInfo implements Serializable {

    public MessageData message;
    /** The HTML of an HTML detail page, such as a post. */
    public String content;
    /** A commodity's detail. */
    public DetailData detail;

    /**
     * All three parts are parsed for every page, whichever one that page uses.
     */
    public DetailInfo(JsonNode node) {
        this.message = new MessageData(node.getJsonValue("Message"));
        this.content = node.getString("Content");
        this.detail = new DetailData(node.getJsonValue("Commodity"));
    }
}
