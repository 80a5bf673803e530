package unnamed;

import java.io.Serializable;

/**
 * A picture a user uploaded, with the uploader.
 */
public final class PicItem implements Serializable {

    public String imageUrl;
    public long uid;

    public PicItem(JsonNode node) {
        this.imageUrl = node.getString("ImageURL");
        this.uid = node.getInt("UID");
    }
}
