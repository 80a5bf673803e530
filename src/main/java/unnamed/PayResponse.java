package unnamed;

/** What the server gives to pay an order: the pay type's data, the order's id and its signature. */
public class PayResponse {

    public ApiResult status;
    public String payData;
    public String orderId;
    public String signature;

    /**
     * All three fields are kept as the strings sent; nothing here checks the signature.
     */
    public PayResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        payData = node.getString("PayData");
        orderId = node.getString("OrderID");
        signature = node.getString("Signature");
    }
}
