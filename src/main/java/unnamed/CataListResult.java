package unnamed;

import java.util.ArrayList;

/**
 * The options of a catalog for a chosen value, read from the server's reply.
 */
public final class CataListResult {

    public ApiResult status;
    public ArrayList items = new ArrayList();

    /**
     * Parses the raw reply itself; bad JSON throws out of the constructor.
     */
    public CataListResult(String response) throws Exception {
        JsonNode node = new JsonNode(response);
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new CataItem(item));
        }
    }
}
