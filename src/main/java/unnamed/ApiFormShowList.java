package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An action form as the server sends it: its fields, the buttons that submit it, how it is laid
 * out (0 flat with a button row, else grouped), its background and the param its actions carry.
 */
public final class ApiFormShowList implements Serializable {

    public ApiResult status;
    public int displayMode;
    public ArrayList<FormField> fields = new ArrayList<FormField>();
    public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();
    public String backgroundImage;
    public String param;

    /**
     * Takes the form's whole reply; the status is parsed from its StatusInfo child.
     */
    public ApiFormShowList(JsonNode node) {
        this.status = new ApiResult(node.getJsonValue("StatusInfo"));
        this.displayMode = node.getInt("DisplayMode");
        this.backgroundImage = node.getString("BackgroundImage");
        this.param = node.getString("Param");
        // Fields and buttons keep the order in which the server lists them.
        for (JsonNode field : node.getList("Fields")) {
            this.fields.add(new FormField(field));
        }
        for (JsonNode button : node.getList("Buttons")) {
            this.buttons.add(new ActionItem(button));
        }
    }
}
