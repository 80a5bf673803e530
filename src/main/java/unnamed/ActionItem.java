package unnamed;

import java.io.Serializable;

/**
 * One action the server offers: what ActionLauncher opens (actionType), for which module (zid),
 * action and source, with the query suffix (actionParam) that its request carries.
 */
public class ActionItem implements Serializable {

    /**
     * The string fields default to "", so an item built with no arguments has no null strings.
     */
    public String name = "";
    public int actionType;
    public int actionId;
    public int zid;
    public String sourceId = "";
    public String actionParam = "";
    public int pageId;
    public int pageType;
    public String navId = "";
    public String iconUrl = "";
    /**
     * True by default. From JSON it is the inverse of NoHistory, and when false ActionLauncher
     * starts the screen with no history.
     */
    public boolean keepHistory = true;
    public String serverType = "";
    public int cacheTime;
    public int showMode;
    public String uiControl = "";
    public boolean isComment;
    /** Set by the client: a confirmed order action, the picked logistic entry, the pay data. */
    public boolean confirmed;
    public boolean selected;
    public String data = "";

    public ActionItem() {
    }

    public ActionItem(JsonNode node) {
        this.name = node.getString("Name");
        this.actionType = node.getInt("ActionType");
        this.actionId = node.getInt("ActionID");
        this.zid = node.getInt("ZID");
        this.sourceId = node.getString("SourceID");
        this.actionParam = node.getString("ActionParam");
        this.pageId = node.getInt("PageID");
        this.pageType = node.getInt("PageType");
        this.navId = node.getString("NavID");
        this.iconUrl = node.getString("IconUrl");
        // Inverted: NoHistory true means keepHistory false.
        this.keepHistory = !node.getBoolean("NoHistory");
        this.serverType = node.getString("ServerType");
        this.cacheTime = node.getInt("CacheTime");
        this.showMode = node.getInt("ShowMode");
        this.uiControl = node.getString("UIControl");
        this.isComment = node.getBoolean("IsComment");
    }
}
