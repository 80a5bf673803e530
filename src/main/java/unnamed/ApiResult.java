package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" node of a server reply: success and message, and for the action menu shown on
 * a failure its actions, label and whether the request is completed.
 */
public class ApiResult implements Serializable {

    public boolean success;
    public String message;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public String label;
    public Boolean completed;

    /**
     * Takes the StatusInfo node itself, not the whole reply.
     */
    public ApiResult(JsonNode status) {
        this.success = status.getBoolean("Success");
        this.message = status.getString("Message");
        this.label = status.getString("Label");
        // Boxed, but never null after this constructor.
        this.completed = Boolean.valueOf(status.getBoolean("Completed"));
        for (JsonNode action : status.getList("Actions")) {
            this.actions.add(new ActionItem(action));
        }
    }
}
