package unnamed;

/**
 * An image that the viewer shows: its source, title and the page the server made for it.
 */
public final class ImageEntry {

    public ApiResult status;
    public String sourceId;
    public String title;
    public String html;

    public ImageEntry(JsonNode node) {
        // Missing fields come back as empty strings and an empty status node, never null.
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.sourceId = node.getString("SourceID");
        this.title = node.getString("Title");
        this.html = node.getString("Html");
    }
}
