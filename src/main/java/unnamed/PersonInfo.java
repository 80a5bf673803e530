package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A detail page: its title, its body and the actions it offers.
 */
public final class PersonInfo implements Serializable {

    public ApiResult result;
    public String title;
    public DetailInfo detail;
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();

    public PersonInfo(JsonNode node) {
        this.result = new ApiResult(node.getJsonValue("StatusInfo"));
        this.title = node.getString("Title");
        // Detail is always parsed, so detail is never null. actionItems keeps the reply's order.
        this.detail = new DetailInfo(node.getJsonValue("Detail"));
        for (JsonNode action : node.getList("ActionItems")) {
            this.actionItems.add(new ActionItem(action));
        }
    }
}
