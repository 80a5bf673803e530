package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: server HTML, or a native panel of modules on a background colour or image.
 */
public final class PageBinder implements Serializable {

    public ApiResult status;
    public String html;
    public int backgroundColor;
    public String backgroundImage;
    public ArrayList<PageModule> modules = new ArrayList<PageModule>();

    public PageBinder(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.html = node.getString("Html");
        String color = node.getString("BackgroundColor");
        // An empty colour gives 0, which is transparent. Any other value must parse, such as
        // "#FF0000", or Color.parseColor throws IllegalArgumentException and no page is built.
        this.backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
        this.backgroundImage = node.getString("BackgroundImage");
        for (JsonNode module : node.getList("Modules")) {
            this.modules.add(new PageModule(module));
        }
    }
}
