package unnamed;

/**
 * Loads a screen's page again: by the reload button, and when the screen comes back to the front.
 */
public interface LoadCallback {

    /**
     * Called again each time the screen returns, so it has to cope with repeated calls.
     */
    void onReload();
}
