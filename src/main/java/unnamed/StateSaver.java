package unnamed;

import android.os.Bundle;

/**
 * Writes a view's state into the bundle that its host saves.
 */
public interface StateSaver {

    void saveState(Bundle outState);
}
