package unnamed;

/**
 * A shop's detail; null when the server has none to give.
 */
public final class ShopDetailResult {

    /**
     * Not Serializable, so it cannot be a ScreenLoadTask result.
     */
    public ShopItem detail;

    public ShopDetailResult(JsonNode node) {
        if (new ApiResult(node.getJsonValue("StatusInfo")).success) {
            this.detail = new ShopItem(node.getJsonValue("Detail"));
        }
    }
}
