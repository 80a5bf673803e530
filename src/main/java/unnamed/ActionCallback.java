package unnamed;

/**
 * An action form's callback, told like a page's when its host comes back to the front.
 */
public interface ActionCallback extends DetailCallback {
}
