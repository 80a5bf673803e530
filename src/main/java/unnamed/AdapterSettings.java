package unnamed;

/**
 * What the rows of one list share; a list makes one and hands it to its adapter.
 */
public final class AdapterSettings {
}
