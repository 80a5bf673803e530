package unnamed;

/** The reply to keeping a personal centre among my favourites: its status and my favourites' browse param. */
public final class FavoriteResponse {
    public final ApiResult status;
    public final String b;

    public FavoriteResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        b = node.getString("Browse");
    }
}
