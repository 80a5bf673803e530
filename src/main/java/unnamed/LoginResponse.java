package unnamed;

/** The phone-code login's reply: its status and the logged-in user. */
public final class LoginResponse {
    public final ApiResult status;
    public final UserInfo user;

    public LoginResponse(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
        user = new UserInfo(node.getJsonValue("User"));
    }
}
