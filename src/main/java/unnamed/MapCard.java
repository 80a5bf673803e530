package unnamed;

/**
 * A merchant's card on the map: logo, title, product, reward and phone.
 */
public final class MapCard {

    public ApiResult status;
    public String logoUrl;
    public String title;
    public String productName;
    public String rewardName;
    public String phone;

    public MapCard(JsonNode node) {
        // StatusInfo is read as a nested object; every other field is a plain string from the same
        // node.
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.logoUrl = node.getString("LogoUrl");
        this.title = node.getString("Title");
        this.productName = node.getString("ProductName");
        this.rewardName = node.getString("RewardName");
        this.phone = node.getString("Phone");
    }
}
