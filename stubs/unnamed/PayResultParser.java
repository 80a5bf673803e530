/*
 * Stand-in for the wallet payment SDK's result checker (a payment service, not rebuilt): 1 (bad
 * signature) unless the result's order data is signed with the key; else 0.
 */
package unnamed;

public final class PayResultParser {

    private final String result;

    public PayResultParser(String result) {
        this.result = result;
    }

    public int parseStatus(String signKey) {
        return signKey == null || signKey.equals("") || !result.contains("&sign=" + signKey + "}") ? 1 : 0;
    }
}
