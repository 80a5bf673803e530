package unnamed;

import java.util.ArrayList;

/**
 * The upload host's reply: the pictures it keeps now.
 */
public final class UploadResult {

    /**
     * Raw list; each entry is an UploadedPic, in the reply's order.
     */
    public ArrayList pics = new ArrayList();

    public UploadResult(JsonNode node) {
        for (JsonNode pic : node.getList("Pics")) {
            pics.add(new UploadedPic(pic));
        }
    }
}
