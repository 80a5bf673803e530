package unnamed;

/**
 * The reply to a favourite change: the action that undoes an add (addItem) or a removal
 * (removeItem), and for a personal centre the param to browse my favourites.
 */
public final class FavoriteResponse {

    public ApiResult status;
    public ActionItem addItem;
    public ActionItem removeItem;
    public String browseParam;

    public FavoriteResponse(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        // Both actions are always built, so a caller can read either whichever change was made.
        this.addItem = new ActionItem(node.getJsonValue("AddItem"));
        this.removeItem = new ActionItem(node.getJsonValue("RemoveItem"));
        // Read from "Browse".
        this.browseParam = node.getString("Browse");
    }
}
