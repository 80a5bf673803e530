package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an action form. Types: 0 text, 1 number, 2 long text, 3 check boxes, 4 spinner (one
 * with a catalogId takes its options from the spinner before it), 5 image, 6 photo from the
 * camera, 7 file, 8 comment, 9 action button; any other shows its value.
 */
public final class FormField implements Serializable {

    public String id;
    public String name;
    public int type;
    public String value;
    public String sourceId;
    public String catalogId;
    /** The heading it is shown under when the form is grouped. */
    public String group;
    public ArrayList<CataItem> options = new ArrayList<CataItem>();
    public ActionItemGroup actions;

    /**
     * Serializable: CataItem and ActionItemGroup must be serializable too, or writing a field
     * throws NotSerializableException.
     */
    public FormField(JsonNode node) {
        this.id = node.getString("ID");
        this.name = node.getString("Name");
        this.type = node.getInt("Type");
        this.value = node.getString("Value");
        this.sourceId = node.getString("SourceID");
        this.catalogId = node.getString("CatalogID");
        this.group = node.getString("Group");
        // Options keep the server's order, which is the order a spinner lists them.
        for (JsonNode option : node.getList("Options")) {
            this.options.add(new CataItem(option));
        }
        // Built from the field's own node, so a field's actions sit beside its other keys.
        this.actions = new ActionItemGroup(node);
    }
}
