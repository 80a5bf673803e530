package unnamed;

/**
 * What a pull-to-refresh list asks of its owner.
 */
public interface RefreshListener {

    void onRefresh();

    void onLoadMore();
}
