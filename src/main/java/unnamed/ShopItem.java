package unnamed;

import java.io.Serializable;

/**
 * A shop near the user, as its row and its detail page show it, or a shop's item as a link with
 * the action that opens it; an empty text is a field not set.
 */
public final class ShopItem implements Serializable {

    public int id;
    public String name;
    public String imageUrl;
    public String address;
    public String businessHours;
    /** 1 marks a shop that gives a discount. */
    public int discountType;
    public String description;
    public String phone;
    public String webUrl;
    public String price;
    public ActionItem action;

    public ShopItem(JsonNode node) {
        this.id = node.getInt("ID");
        this.name = node.getString("Name");
        // The key here is "Image", not "ImageUrl" as in PicItem.
        this.imageUrl = node.getString("Image");
        this.address = node.getString("Address");
        this.businessHours = node.getString("BusinessHours");
        this.discountType = node.getInt("DiscountType");
        this.description = node.getString("Description");
        this.phone = node.getString("Phone");
        this.webUrl = node.getString("WebUrl");
        this.price = node.getString("Price");
        // The action comes from DetailData.action on the whole node, as in PicItem.
        this.action = DetailData.action(node);
    }
}
