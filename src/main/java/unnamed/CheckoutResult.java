package unnamed;

import java.util.ArrayList;

/**
 * The server's answer to a cart submit: whether the orders need paying, their ids, the pay types
 * and the seller to message (the first order's).
 */
public class CheckoutResult {

    public ApiResult status;
    public boolean needPay;
    public String tradeIds;
    public long toUid;
    public ArrayList<ActionItem> payTypes = new ArrayList<ActionItem>();

    public CheckoutResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        needPay = node.getBoolean("NeedPay");
        tradeIds = node.getString("TIDs");
        toUid = node.getInt("ToUID");
        // Pay types keep the order of PayTypeList. The list starts empty, so an empty PayTypeList
        // leaves no pay types.
        for (JsonNode type : node.getList("PayTypeList")) {
            payTypes.add(new ActionItem(type));
        }
    }
}
