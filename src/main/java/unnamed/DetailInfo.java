package unnamed;

import java.io.Serializable;

/**
 * The body of a detail page.
 */
public final class DetailInfo implements Serializable {

    public MessageData message;

    public DetailInfo(JsonNode node) {
        this.message = new MessageData(node.getJsonValue("Message"));
    }
}
