package unnamed;

import android.content.Context;

/**
 * Checks the network before a request; when there is none, the user is told so.
 */
public final class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public final boolean isAvailable() {
        // Delegates wholly to AppUtil.checkState; the result decides whether a request goes ahead.
        return AppUtil.checkState(context);
    }
}
