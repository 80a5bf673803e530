package unnamed;

/** Whether the server has seen the orders paid. */
public class PayCheckResult {

    public ApiResult status;
    public boolean paid;

    public PayCheckResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        // This is separate from status: the request can succeed while paid stays false.
        paid = node.getBoolean("Paid");
    }
}
