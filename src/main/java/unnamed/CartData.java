package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cart as the server lists it for checkout (230): its goods by seller, the default receiver,
 * the identity that keeps one submit from making orders twice, and the cart's own action.
 */
public class CartData implements Serializable {

    public ApiResult status;
    public String cartId;
    public String orderIdentity;
    public boolean hasReceiver;
    public ReceiverInfo receiver;
    public ActionItem action;
    public ArrayList<Seller> sellers = new ArrayList<Seller>();

    public CartData(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        cartId = node.getString("CartID");
        orderIdentity = node.getString("OrderIdentity");
        hasReceiver = node.getBoolean("HasReceiver");
        JsonNode receiverNode = node.getJsonValue("Receiver");
        // A receiver ID of 0 stands for none and gives null; hasReceiver is read on its own and is
        // not checked against it.
        receiver = receiverNode.getInt("ID") == 0 ? null : new ReceiverInfo(receiverNode);
        JsonNode actionNode = node.getJsonValue("Action");
        // Likewise an ActionType of 0 gives no action.
        action = actionNode.getInt("ActionType") == 0 ? null : new ActionItem(actionNode);
        for (JsonNode seller : node.getList("Sellers")) {
            sellers.add(new Seller(seller));
        }
    }

    /** One seller's part of the cart: goods, promotion gifts and coupons. */
    public static class Seller implements Serializable {
        public int sellerId;
        public String name;
        public String promo;
        public ArrayList<String> gifts;
        public ArrayList<CartLine> goods = new ArrayList<CartLine>();
        public ArrayList<CartEntry> coupons = new ArrayList<CartEntry>();

        Seller(JsonNode node) {
            sellerId = node.getInt("SellerID");
            name = node.getString("Seller");
            promo = node.getString("Promo");
            // The gifts are kept as plain strings.
            gifts = node.getStrings("Gifts");
            for (JsonNode item : node.getList("Items")) {
                // Goods rows set a name, which keeps them apart from seller rows, whose name is
                // null.
                CartLine line = new CartLine();
                line.name = item.getString("Title");
                line.price = item.getDouble("Price");
                line.count = item.getInt("Count");
                line.itemId = item.getInt("ItemID");
                goods.add(line);
            }
            for (JsonNode coupon : node.getList("Coupons")) {
                CartEntry entry = new CartEntry(coupon);
                // Every coupon listed here becomes type 1 whatever its Type says; title and value
                // then replace what the base parse read.
                entry.type = 1;
                entry.title = coupon.getString("Name");
                // Two decimals are shown: a value of 5 becomes "5.00".
                entry.value = String.format("%.2f", coupon.getDouble("Value"));
                coupons.add(entry);
            }
        }
    }
}
