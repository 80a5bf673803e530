package unnamed;

import java.util.ArrayList;

/**
 * A group of action items as the server lists it, such as the home items (group 0).
 */
public final class ActionItemGroup implements java.io.Serializable {

    public ApiResult status;
    /**
     * Holds ActionItem objects in the order the server lists them.
     */
    public ArrayList items = new ArrayList();

    public ActionItemGroup(JsonNode node) {
        // The reply's status is read from StatusInfo.
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode item : node.getList("ActionItems")) {
            this.items.add(new ActionItem(item));
        }
    }
}
