package unnamed;

/**
 * A shop's home: the first page of its goods.
 */
public final class ShopHomeResult extends SearchItemsResult {

    public ShopHomeResult(JsonNode node) {
        // Parsed exactly as SearchItemsResult; it adds no fields.
        super(node);
    }
}
