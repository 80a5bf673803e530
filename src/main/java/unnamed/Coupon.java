package unnamed;

/** A seller's coupon in the cart; the selected ones go with the order. */
public class Coupon {

    /**
     * Starts false, and only selected coupons go with the order.
     */
    public boolean selected;
    public int couponId;
    public int sellerId;
    public double value;

    public Coupon(int couponId, int sellerId, double value) {
        this.couponId = couponId;
        this.sellerId = sellerId;
        this.value = value;
    }
}
