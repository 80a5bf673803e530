package unnamed;

/** How many of my orders stand in each of the account page's five filters (FilterType 3, 4, 5, 6, 8). */
public final class OrderCountResponse {
    public final ApiResult status;
    public final int firstCount;
    public final int secondCount;
    public final int thirdCount;
    public final int fourthCount;
    public final int fifthCount;

    public OrderCountResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        // The fields follow filter order: first is Count3, then Count4, 5, 6 and 8. There is no
        // Count7.
        firstCount = node.getInt("Count3");
        secondCount = node.getInt("Count4");
        thirdCount = node.getInt("Count5");
        fourthCount = node.getInt("Count6");
        fifthCount = node.getInt("Count8");
    }
}
