package unnamed;

/**
 * The reply to adding goods to the cart: the number of goods the cart then holds.
 */
public final class CartAddResponse {

    public ApiResult status;
    public int cartCount;

    public CartAddResponse(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        // The cart's total after this add, not the number just added.
        this.cartCount = node.getInt("CartCount");
    }
}
