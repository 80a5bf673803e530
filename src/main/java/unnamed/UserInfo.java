package unnamed;

import java.io.Serializable;

/** A shop user: id, name, phone and avatar. */
public final class UserInfo implements Serializable {
    /**
     * Must stay Serializable, or serializing a UserInfoResponse that holds it fails.
     */
    public int uid;
    public String name;
    public String phone;
    public String avatarUrl;

    public UserInfo(JsonNode node) {
        uid = node.getInt("UID");
        name = node.getString("Name");
        phone = node.getString("Phone");
        avatarUrl = node.getString("AvatarUrl");
    }
}
