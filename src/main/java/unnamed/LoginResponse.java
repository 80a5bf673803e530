package unnamed;

/** The phone-code login's reply: its status, the logged-in user and the session. */
public final class LoginResponse {
    public final ApiResult status;
    public final UserInfo user;
    public final String loginString;

    public LoginResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        user = new UserInfo(node.getJsonValue("User"));
        // A missing LoginStr gives an empty string, and the user is built even from an empty node.
        loginString = node.getString("LoginStr");
    }
}
