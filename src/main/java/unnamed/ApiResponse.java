package unnamed;

/** The update check's reply: the newest version, its size and where the package is. */
public final class ApiResponse {
    public final ApiResult status;
    public final String version;
    public final String size;
    public final String url;

    /**
     * All values stay strings as sent; version and size are not parsed into numbers.
     */
    public ApiResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        version = node.getString("Version");
        size = node.getString("Size");
        url = node.getString("Url");
    }
}
