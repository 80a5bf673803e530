package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's coupons, the extra rows (credits) shown after them, and which page of how
 * many it is.
 */
public final class CouponListResponse {

    public ApiResult status;
    public ArrayList<CartEntry> coupons = new ArrayList<CartEntry>();
    public ArrayList<CartEntry> extras = new ArrayList<CartEntry>();
    public Paging pageInfo;

    /**
     * Coupons and extras keep the server's order and share the CartEntry row type.
     */
    public CouponListResponse(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.pageInfo = new Paging(node.getJsonValue("PageInfo"));
        for (JsonNode coupon : node.getList("Coupons")) {
            this.coupons.add(new CartEntry(coupon));
        }
        for (JsonNode extra : node.getList("Extras")) {
            this.extras.add(new CartEntry(extra));
        }
    }
}
