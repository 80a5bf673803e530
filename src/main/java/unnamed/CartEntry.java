package unnamed;

import java.io.Serializable;

/**
 * A choice in a seller's promotion: its id a, its type b (0 surprise gift, 1 coupon, 3 coupon
 * stub), whether it is the chosen one (n), its name e.b and its value f.b.
 */
public class CartEntry implements Serializable {

    public int a;
    public int b;
    public boolean n;
    public CartLine.Text e = new CartLine.Text();
    public CartLine.Text f = new CartLine.Text();
}
