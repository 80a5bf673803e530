package unnamed;

/**
 * The prices the server counts for the submit page's days and coupon: the status, the goods (the
 * days counted and their price) and the coupon's part (its price, negative as it takes off).
 */
public final class SubmitResult {

    public Status status;
    public Goods goods;
    public Part coupon;

    /**
     * StatusInfo, Goods and Coupon are all read without checking Success first, so they are read
     * even when the server reports a failure.
     */
    public SubmitResult(JsonNode node) {
        JsonNode status = node.getJsonValue("StatusInfo");
        this.status = new Status();
        this.status.success = status.getBoolean("Success");
        this.status.message = status.getString("Message");
        goods = new Goods();
        goods.days = node.getJsonValue("Goods").getInt("Days");
        goods.price = new Price(node.getJsonValue("Goods").getJsonValue("Price"));
        coupon = new Part();
        coupon.price = new Price(node.getJsonValue("Coupon").getJsonValue("Price"));
    }

    public static final class Status {
        public boolean success;
        public String message;
    }

    public static final class Goods {
        public int days;
        public Price price;
    }

    public static final class Part {
        public Price price;
    }

    /** An amount as the server writes it ("12.50"). */
    public static final class Price {
        /**
         * Kept as the server's text and never parsed to a number.
         */
        public String value;

        Price(JsonNode node) {
            value = node.getString("Value");
        }
    }
}
