package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The reply for a product's detail page: the product, its shop, pictures, the shop's other items,
 * the users' pictures, the latest comments and the buy action.
 */
public final class Detail implements Serializable {

    public ApiResult status;
    public long itemId;
    public Product product;
    public Shop shop;
    public ArrayList<String> pictures;
    public Goods goods = new Goods();
    public ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
    public ArrayList<PicItem> userPics = new ArrayList<PicItem>();
    public History history = new History();
    public ActionItem buyAction;

    public Detail(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        // DetailLoadTask compares this id with the shown page before filling that page again.
        this.itemId = node.getInt("ItemID");
        this.product = new Product(node.getJsonValue("Product"));
        this.shop = new Shop(node.getJsonValue("Shop"));
        this.pictures = node.getStrings("Pictures");
        // Of the Goods node, only its pictures are kept.
        this.goods.pictures = node.getJsonValue("Goods").getStrings("Pictures");
        for (JsonNode item : node.getList("ShopItems")) {
            shopItems.add(new ShopItem(item));
        }
        for (JsonNode pic : node.getList("UserPics")) {
            userPics.add(new PicItem(pic));
        }
        this.buyAction = new ActionItem(node.getJsonValue("BuyAction"));
        // A new list on each parse. It holds CommentItem entries in the order History gives them,
        // newest first.
        history.items = new ArrayList<CommentItem>();
        for (JsonNode comment : node.getJsonValue("History").getList("Items")) {
            history.items.add(new CommentItem(comment));
        }
    }

    /**
     * The product's shop: its name, its owner and manager uids, its id and action, and the
     * product's favourite record.
     */
    public static final class Shop implements Serializable {
        public String name;
        public long ownerUid;
        public long managerUid;
        public long shopId;
        public ActionItem action;
        public Favorite favorite = new Favorite();

        Shop(JsonNode node) {
            this.name = node.getString("Name");
            this.ownerUid = node.getInt("OwnerUID");
            this.managerUid = node.getInt("ManagerUID");
            this.shopId = node.getInt("ShopID");
            this.action = new ActionItem(node.getJsonValue("Action"));
            // Only the favourite's id is kept; removeFavorite sends it as ID.
            this.favorite.id = node.getJsonValue("Favorite").getString("ID");
        }
    }

    /** The favourite record of the product, by which it is removed. */
    public static final class Favorite implements Serializable {
        public String id;
    }

    public static final class Goods implements Serializable {
        public ArrayList<String> pictures;
    }

    /** The latest comments, newest first. */
    public static final class History implements Serializable {
        public ArrayList items;
    }
}
