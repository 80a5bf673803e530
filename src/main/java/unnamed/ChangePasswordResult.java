package unnamed;

/**
 * The reply to a password change: only its status.
 */
public final class ChangePasswordResult {
    public final ApiResult status;

    public ChangePasswordResult(JsonNode node) {
        status = new ApiResult(node.getJsonValue("StatusInfo"));
    }
}
