package unnamed;

/**
 * What a detail page loads again when it comes back to the front: the product, by its id, when
 * the settings ask for it.
 */
public final class DetailDataSource {

    public final Settings settings = new Settings();
    public final long detailId;

    public DetailDataSource(long detailId) {
        this.detailId = detailId;
    }

    public static final class Settings {
        /**
         * Starts true, so the product loads again unless a caller turns this off.
         */
        public boolean loadDetail = true;
    }
}
