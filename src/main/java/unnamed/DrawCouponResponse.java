package unnamed;

import java.util.ArrayList;

/**
 * The reply to drawing a coupon by its key: the coupons drawn, or the server's message why not.
 */
public final class DrawCouponResponse {

    public ApiResult status;
    public ArrayList<CartEntry> coupons = new ArrayList<CartEntry>();

    /**
     * Each element of "Coupons" becomes a CartEntry, in the server's order, alongside the status.
     */
    public DrawCouponResponse(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        for (JsonNode coupon : node.getList("Coupons")) {
            this.coupons.add(new CartEntry(coupon));
        }
    }
}
