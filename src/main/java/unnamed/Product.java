package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product on its detail page: title, favourite state, specs and sizes with their skus, and its
 * own action.
 */
public final class Product implements Serializable {

    public String title;
    public String description;
    public Favorite favorite;
    public Sku sku;
    public ActionItem actionItem;

    public Product(JsonNode node) {
        this.title = node.getString("Title");
        this.description = node.getString("Description");
        // Favorite, Sku and the action are each parsed from their own sub-object of the product
        // node.
        this.favorite = new Favorite(node.getJsonValue("Favorite"));
        this.sku = new Sku(node.getJsonValue("Sku"));
        this.actionItem = new ActionItem(node.getJsonValue("Action"));
    }

    public static final class Favorite implements Serializable {
        public ActionItem addAction;
        public ActionItem removeAction;
        public boolean favorited;

        Favorite(JsonNode node) {
            this.addAction = new ActionItem(node.getJsonValue("AddAction"));
            this.removeAction = new ActionItem(node.getJsonValue("RemoveAction"));
            this.favorited = node.getBoolean("Favorited");
        }
    }

    /** Specs by sizes: the sku of spec i and size j is skus[i * sizes + j], null where none is sold. */
    public static final class Sku implements Serializable {
        public ArrayList<String> specs;
        public ArrayList<String> sizes;
        /** Whether there are sizes to pick besides the specs. */
        public boolean hasSkus;
        public SkuEntry[] skus;
        public PriceRange priceRange;

        Sku(JsonNode node) {
            this.specs = node.getStrings("Specs");
            this.sizes = node.getStrings("Sizes");
            // An empty Sizes list leaves hasSkus false, whatever Skus holds.
            this.hasSkus = sizes.size() > 0;
            ArrayList<JsonNode> list = node.getList("Skus");
            this.skus = new SkuEntry[list.size()];
            for (int i = 0; i < skus.length; i++) {
                // An ID of 0 marks a combination not sold, and its slot stays null, so readers
                // must check. Two specs by three sizes give six slots, with spec 1 and size 2 at
                // index 5.
                skus[i] = list.get(i).getInt("ID") == 0 ? null : new SkuEntry(list.get(i));
            }
            this.priceRange = new PriceRange(node.getJsonValue("PriceRange"));
        }
    }

    public static final class SkuEntry implements Serializable {
        public long id;
        public int stock;
        public String price;

        SkuEntry(JsonNode node) {
            // The id is read with getInt and widened into the long field.
            this.id = node.getInt("ID");
            this.stock = node.getInt("Stock");
            this.price = node.getString("Price");
        }
    }

    public static final class PriceRange implements Serializable {
        public String currency;
        public String basePrice;

        PriceRange(JsonNode node) {
            this.currency = node.getString("Currency");
            this.basePrice = node.getString("BasePrice");
        }
    }
}
