package unnamed;

import java.util.ArrayList;

/**
 * The order submit page (231) as the server gives it: the title, the price a day, the most days
 * that can be booked, the coupons that serve it and the action that pays it.
 */
public final class SubmitData {

    public ApiResult status;
    public String title;
    public String price;
    public int maxDays;
    public ArrayList<CartEntry> coupons = new ArrayList<CartEntry>();
    public ActionItem submitAction;

    /**
     * Not Serializable, so ScreenLoadTask cannot carry it.
     */
    public SubmitData(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        title = node.getString("Title");
        price = node.getString("Price");
        maxDays = node.getInt("MaxDays");
        // Coupons are parsed as CartEntry; a reply with none leaves the list empty.
        for (JsonNode coupon : node.getList("Coupons")) {
            coupons.add(new CartEntry(coupon));
        }
        submitAction = new ActionItem(node.getJsonValue("SubmitAction"));
    }
}
