package unnamed;

import android.content.Context;

/** Loads the logged-in user and the shop the user keeps, and opens the account page (200008). */
public final class UserInfoLoadTask extends ScreenLoadTask<UserInfoResponse> {

    public UserInfoLoadTask(Context context, ActionItem item, int mode) {
        super(context, item, mode, "UserInfo");
    }

    /**
     * Exceptions from the load are not caught in this class; ScreenLoadTask receives them.
     */
    UserInfoResponse load() throws Exception {
        return DialogHelper.loadUserInfo(context);
    }

    ApiResult status(UserInfoResponse result) {
        return result.status;
    }
}
