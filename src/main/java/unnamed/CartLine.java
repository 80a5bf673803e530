package unnamed;

import java.io.Serializable;

/**
 * One row of the checkout cart: a seller's row (name is null) with its title, goods count,
 * subtotal, discount, promotion flag hasPromo and group key sellerIndex, tag (tagCount, tag) and
 * note (noteCount, note); or a goods row with its name, price and count.
 */
public class CartLine implements Serializable {

    /**
     * A null name marks a seller's row.
     */
    public String name;
    public boolean hasPromo;
    public int sellerIndex;
    public double price;
    /**
     * Starts empty rather than null, like the strings below, so a row can be shown before every
     * field is set.
     */
    public Text discount = new Text();
    public String title = "";
    public String subtotal = "";
    public int count;
    public int tagCount;
    public String tag = "";
    public int noteCount;
    public String note = "";
    public int itemId;

    /** A shown text. */
    public static class Text implements Serializable {
        public String text = "";

        public final String getText() {
            return text;
        }
    }
}
