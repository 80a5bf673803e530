package unnamed;

/**
 * A picture the upload host keeps, by the id that a post names it with.
 */
public final class UploadedPic {

    public long picId;

    UploadedPic(JsonNode node) {
        // Read as an int and widened, so ids never go beyond int range.
        this.picId = node.getInt("PicID");
    }
}
