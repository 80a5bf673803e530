package unnamed;

/**
 * One seller's freight: code 1 is a price (text is its label), 0 free and -1 not delivered
 * (text says which).
 */
public class FreightEntry {

    public int sellerId;
    public Detail detail = new Detail();

    public FreightEntry(JsonNode node) {
        sellerId = node.getInt("SellerID");
        detail.code = node.getInt("Code");
        detail.text = node.getString("Text");
        // Kept as the server's text; only format() reads it as a number.
        detail.price.value = node.getString("Price");
    }

    public static class Detail {
        public int code;
        public String text;
        public Price price = new Price();
    }

    public static class Price {
        public String value;

        public final String format() {
            // An empty price formats as "", otherwise as two decimals, e.g. "12.5" gives "12.50";
            // text that is not a number throws.
            return value.equals("") ? "" : String.format("%.2f", Double.parseDouble(value));
        }
    }
}
