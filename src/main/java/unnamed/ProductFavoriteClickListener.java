package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

/**
 * Adds the product to the favourites, or removes it when it is one, off the UI thread.
 */
public final class ProductFavoriteClickListener implements View.OnClickListener {

    private final WeShopDetailPageView view;

    public ProductFavoriteClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public void onClick(View clicked) {
        // The choice is made at tap time: a favourited product runs ImageLoadTask and any other
        // runs FavoriteCheckRunnable, on a new thread for each tap.
        new Thread(WeShopDetailPageView.getProduct(view).favorite.favorited ? new ImageLoadTask(view)
                : new FavoriteCheckRunnable(view)).start();
    }
}
