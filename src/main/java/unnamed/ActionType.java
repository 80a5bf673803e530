package unnamed;

/**
 * What a link in a page stands for: one action of the page, or a group of action items.
 */
public enum ActionType {
    /**
     * Declaration order sets ordinal(): ACTION is 0 and ACTIONGROUP is 1.
     */
    ACTION, ACTIONGROUP
}
