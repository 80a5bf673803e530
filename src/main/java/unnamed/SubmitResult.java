package unnamed;

/**
 * The prices the server counts for the submit page's days and coupon: the status (a: success, b:
 * message), the goods (b: a the days counted, c their price) and the coupon's part (c: a its
 * price, negative as it takes off).
 */
public final class SubmitResult {

    public Status a;
    public Goods b;
    public Part c;

    public SubmitResult(JsonNode node) {
        JsonNode status = node.getJsonValue("StatusInfo");
        a = new Status();
        a.a = status.getBoolean("Success");
        a.b = status.getString("Message");
        b = new Goods();
        b.a = node.getJsonValue("Goods").getInt("Days");
        b.c = new Price(node.getJsonValue("Goods").getJsonValue("Price"));
        c = new Part();
        c.a = new Price(node.getJsonValue("Coupon").getJsonValue("Price"));
    }

    public static final class Status {
        public boolean a;
        public String b;
    }

    public static final class Goods {
        public int a;
        public Price c;
    }

    public static final class Part {
        public Price a;
    }

    /** An amount as the server writes it ("12.50"). */
    public static final class Price {
        public String b;

        Price(JsonNode node) {
            b = node.getString("Value");
        }
    }
}
