package unnamed;

import java.util.ArrayList;

/** Each seller's freight to the receiver's city. */
public class FreightResult {

    public ApiResult status;
    public ArrayList<FreightEntry> entries = new ArrayList<FreightEntry>();

    public FreightResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        // One entry per element of "Freights", in the server's order.
        for (JsonNode entry : node.getList("Freights")) {
            entries.add(new FreightEntry(entry));
        }
    }
}
