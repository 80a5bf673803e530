package unnamed;

/**
 * The reply to a favourite change: the action that undoes an add (addItem) or a removal
 * (removeItem).
 */
public final class FavoriteResponse {

    public ApiResult status;
    public ActionItem addItem;
    public ActionItem removeItem;

    public FavoriteResponse(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.addItem = new ActionItem(node.getJsonValue("AddItem"));
        this.removeItem = new ActionItem(node.getJsonValue("RemoveItem"));
    }
}
