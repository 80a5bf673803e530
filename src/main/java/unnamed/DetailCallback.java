package unnamed;

/**
 * Applies a page's data to its host again when the host comes back to the front.
 */
public interface DetailCallback {

    /**
     * There are no arguments, so each implementation holds the data it applies again.
     */
    void onComplete();
}
