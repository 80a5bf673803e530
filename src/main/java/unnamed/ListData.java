package unnamed;

import java.util.ArrayList;

/**
 * One page of a module list: rows with pictures (items) or text rows (secondItems), and the number
 * of pages.
 */
public final class ListData {

    public ApiResult status;
    public int pageCount;
    public ArrayList<ListItem> items = new ArrayList<ListItem>();
    public ArrayList<SecondListItem> secondItems = new ArrayList<SecondListItem>();

    /**
     * Either list may be empty: missing arrays give empty lists, and a missing PageCount gives 0.
     */
    public ListData(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.pageCount = node.getInt("PageCount");
        for (JsonNode item : node.getList("Items")) {
            this.items.add(new ListItem(item));
        }
        for (JsonNode item : node.getList("SecondItems")) {
            this.secondItems.add(new SecondListItem(item));
        }
    }
}
