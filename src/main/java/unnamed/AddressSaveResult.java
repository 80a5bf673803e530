package unnamed;

/** The reply to adding an address: the status and the new address's id. */
public class AddressSaveResult {

    public ApiResult result;
    public int addressId;

    /**
     * Both fields are read whatever the status says.
     */
    public AddressSaveResult(JsonNode node) {
        result = new ApiResult(node.getJsonValue("StatusInfo"));
        addressId = node.getInt("AddressID");
    }
}
