package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's saved addresses, as the server lists them. */
public class ReceiverList implements Serializable {

    public ApiResult status;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    public ReceiverList(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        // receivers starts empty, so a reply with no Receivers leaves an empty list.
        for (JsonNode receiver : node.getList("Receivers")) {
            receivers.add(new ReceiverInfo(receiver));
        }
    }
}
