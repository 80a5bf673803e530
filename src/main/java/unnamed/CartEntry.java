package unnamed;

/**
 * A coupon (type 1), another shop's coupon (2) or a credit (3), or a seller's surprise gift (0) in
 * the cart. The id is the offer's log id while
 * the coupon waits to be accepted or rejected, 0 once it is the user's.
 */
public final class CartEntry extends CouponItem {

    /** Whether it is the one chosen in a seller's promotion. */
    public boolean selected;

    public int id;
    public int type;
    public String title;
    /** Who gives it, null when nobody is named. */
    public Issuer issuer;
    /** What it can be used for, null when the server says nothing. */
    public Usage usage;
    public boolean hasValidity;
    public String startDate;
    public String endDate;
    public String typeName;
    public String value;
    public String description;

    public CartEntry(JsonNode node) {
        // The base parse reads the same node first, and the fields below are then set from it.
        super(node);
        this.id = node.getInt("ID");
        this.type = node.getInt("Type");
        this.title = node.getString("Title");
        // An empty issuer or usage string gives null rather than an empty holder.
        this.issuer = node.getString("Issuer").length() == 0 ? null : new Issuer(node.getString("Issuer"));
        this.usage = node.getString("Usage").length() == 0 ? null : new Usage(node.getString("Usage"));
        this.hasValidity = node.getBoolean("HasValidity");
        this.startDate = node.getString("StartDate");
        this.endDate = node.getString("EndDate");
        this.typeName = node.getString("TypeName");
        this.value = node.getString("Value");
        this.description = node.getString("Description");
    }

    /**
     * Serializable, so that an entry with an issuer can itself be serialized.
     */
    public static final class Issuer implements java.io.Serializable {

        private final String name;

        Issuer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static final class Usage implements java.io.Serializable {

        public final String info;

        Usage(String info) {
            this.info = info;
        }
    }
}
