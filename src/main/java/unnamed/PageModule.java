package unnamed;

import java.io.Serializable;

/**
 * One part of a module page's native panel: which view shows it (type), the list it shows
 * (requestId and requestParam), how its rows look (listParam) and the action it starts.
 */
public final class PageModule implements Serializable {

    /**
     * Type values come from the server; a type outside 1 to 6 matches none of these.
     */
    public static final int LIST = 1, GRID = 2, EDIT_LIST = 3, SHAKE = 4, MAP = 5, GOOGLE_MAP = 6;

    public int type;
    public String title;
    public int requestId;
    public String requestParam;
    public String listParam;
    public ActionItem action;

    public PageModule(JsonNode node) {
        this.type = node.getInt("Type");
        this.title = node.getString("Title");
        this.requestId = node.getInt("RequestID");
        this.requestParam = node.getString("RequestParam");
        this.listParam = node.getString("ListParam");
        // Action is always parsed, so action is never null.
        this.action = new ActionItem(node.getJsonValue("Action"));
    }
}
