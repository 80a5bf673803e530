package unnamed;

import java.io.Serializable;

/**
 * A text row of a module list: title, date, text and the action a tap starts.
 */
public final class SecondListItem implements Serializable {

    public String title;
    public String date;
    public String text;
    public ActionItem action;

    public SecondListItem(JsonNode node) {
        this.title = node.getString("Title");
        this.date = node.getString("Date");
        this.text = node.getString("Text");
        // Date and Text are kept as the server's strings; nothing is parsed.
        this.action = new ActionItem(node.getJsonValue("Action"));
    }
}
