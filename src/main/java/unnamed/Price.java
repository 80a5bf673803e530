package unnamed;

import java.io.Serializable;

/**
 * An amount as the server gives it, with its currency sign.
 */
public final class Price implements Serializable {

    public String currency;
    public String value;

    public Price(JsonNode node) {
        this.currency = node.getString("Currency");
        this.value = node.getString("Value");
    }

    public final String format() {
        // There is no separator: "$" and "9.90" give "$9.90".
        return currency + value;
    }
}
