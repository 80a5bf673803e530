package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a paged item list, with the list's title.
 */
public final class PageData implements Serializable {

    public ApiResult status;
    public String header;
    public Paging paging;
    public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();

    public PageData(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.header = node.getString("Header");
        // Paging is a nested object telling which page this is of how many. header is the list's
        // title.
        this.paging = new Paging(node.getJsonValue("Paging"));
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new PersonalCenterItem(item));
        }
    }
}
