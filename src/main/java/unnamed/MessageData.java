package unnamed;

import java.io.Serializable;

/**
 * A person's card: avatar, name, code, gender, photo and the ways to reach them.
 */
public final class MessageData implements Serializable {

    public String avatarUrl;
    public String name;
    public String code;
    public String gender;
    public String photoUrl;
    public String phone;
    public String email;
    public String address;

    /**
     * Fields are public and mutable. PersonDetailTask treats an empty avatar, photo, phone, e-mail
     * or address as absent and skips or hides it.
     */
    public MessageData(JsonNode node) {
        this.avatarUrl = node.getString("AvatarUrl");
        this.name = node.getString("Name");
        this.code = node.getString("Code");
        this.gender = node.getString("Gender");
        this.photoUrl = node.getString("PhotoUrl");
        this.phone = node.getString("Phone");
        this.email = node.getString("Email");
        this.address = node.getString("Address");
    }
}
