package unnamed;

import java.io.Serializable;

/**
 * One row of the checkout cart: a seller's row (a is null) with its title i, goods count k,
 * subtotal j, discount h, promotion flag c and group key d, tag (l, m) and note (n, o); or a
 * goods row with its name a, price e and count k.
 */
public class CartLine implements Serializable {

    public String a;
    public boolean c;
    public int d;
    public double e;
    public Text h = new Text();
    public String i = "";
    public String j = "";
    public int k;
    public int l;
    public String m = "";
    public int n;
    public String o = "";
    public int itemId;

    /** A shown text. */
    public static class Text implements Serializable {
        public String b = "";

        public final String a() {
            return b;
        }
    }
}
