package unnamed;

/**
 * What a link in a page stands for: a page to load in the web view, an action of the page
 * ("action:N") or a group of action items ("actiongroup:N"), or a reload of the page
 * ("reload:url|navId").
 */
public final class UrlAction {

    public ActionType type;
    /**
     * Strings start empty, not null, for links that set no value.
     */
    public String value = "";
    public boolean openInWebView;
    public boolean reload;
    public String url = "";
    public String navId = "";
}
