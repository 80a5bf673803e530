package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The messages between me and another user, oldest first, each as "sender: text". */
public final class MessageHistory implements Serializable {
    public final ApiResult status;
    public final String name;
    public final ArrayList<String> messages = new ArrayList<String>();

    public MessageHistory(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        name = node.getString("Name");
        for (JsonNode message : node.getList("Messages")) {
            // Sender and text are joined here, so the list holds display lines in the reply's
            // order; From "me" and Text "hi" give "me: hi".
            messages.add(message.getString("From") + ": " + message.getString("Text"));
        }
    }
}
