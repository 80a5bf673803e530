package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a shop's goods, as the shop's search replies.
 */
public class SearchItemsResult implements Serializable {

    public ApiResult status;
    public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();
    public Paging page;

    public SearchItemsResult(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        // Items become PersonalCenterItems in the server's order; a reply with none gives an empty
        // list.
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new PersonalCenterItem(item));
        }
        this.page = new Paging(node.getJsonValue("Paging"));
    }
}
