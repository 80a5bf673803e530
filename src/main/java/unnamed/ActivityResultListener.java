package unnamed;

import android.content.Intent;

/**
 * Told by BaseActivity of each result that comes back to it.
 */
public interface ActivityResultListener {

    /**
     * For screens that ActionLauncher starts for a result, requestCode is 60234. data may be null.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
