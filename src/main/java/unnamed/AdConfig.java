package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * The server's ad settings: how often the start-up ad may show, how long it stays, its background,
 * whether a touch dismisses it, its style (0 an image that launches the first action, 1 an image
 * only), the image and the actions.
 */
public final class AdConfig {

    public ApiResult status;
    public int intervalMinutes;
    public int delayMs;
    public int backgroundColor;
    public boolean touchToDismiss;
    public int style;
    public String imageUrl;
    /**
     * Kept in server order. With style 0, the first entry is the one launched.
     */
    public ArrayList<ActionItem> urlList = new ArrayList<ActionItem>();

    public AdConfig(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.intervalMinutes = node.getInt("IntervalMinutes");
        this.delayMs = node.getInt("DelayMs");
        String color = node.getString("BackgroundColor");
        // An empty color gives 0, which is transparent. Any other text must parse, or
        // Color.parseColor throws IllegalArgumentException.
        this.backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
        this.touchToDismiss = node.getBoolean("TouchToDismiss");
        this.style = node.getInt("Style");
        this.imageUrl = node.getString("ImageUrl");
        for (JsonNode action : node.getList("Actions")) {
            this.urlList.add(new ActionItem(action));
        }
    }
}
