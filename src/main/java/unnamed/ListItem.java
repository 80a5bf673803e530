package unnamed;

import java.io.Serializable;

/**
 * A row of a module list with a picture: title, text, picture, place and the action a tap starts.
 */
public final class ListItem implements Serializable {

    public int id;
    public String title;
    public String text;
    public String imageUrl;
    /** Where the row's place is, for the map modules. */
    public double latitude;
    public double longitude;
    public ActionItem action;

    public ListItem(JsonNode node) {
        this.id = node.getInt("ID");
        this.title = node.getString("Title");
        this.text = node.getString("Text");
        this.imageUrl = node.getString("ImageUrl");
        // Missing coordinates read as 0, the same as a real place at 0,0.
        this.latitude = node.getDouble("Lat");
        this.longitude = node.getDouble("Lng");
        // This is always an ActionItem, built from an empty node when Action is missing.
        this.action = new ActionItem(node.getJsonValue("Action"));
    }
}
