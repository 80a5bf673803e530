package unnamed;

import java.util.ArrayList;

/**
 * An order's parcels, and the tracking records of the parcel asked for (the first when none is).
 */
public final class LogisticResult {

    public ApiResult status;
    public ArrayList<ActionItem> parcels;
    public ArrayList<String> traces;

    public LogisticResult(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.parcels = OrderItem.actions(node, "Parcels");
        // Missing Traces give an empty list, not null.
        this.traces = node.getStrings("Traces");
    }
}
