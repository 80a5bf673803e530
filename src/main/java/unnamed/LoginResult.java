package unnamed;

/** The login's reply: the session string of the logged-in user. */
public final class LoginResult {
    public final ApiResult status;
    public final String loginString;

    public LoginResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        // An absent LoginStr reads as "", never null.
        loginString = node.getString("LoginStr");
    }
}
