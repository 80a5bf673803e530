/*
 * Feeds image URLs to a gallery on the detail page, one full-width picture per item. Each cell is
 * inflated once and its ImageView is kept as the tag. Every bind asks the activity's image loader
 * for the picture at the cell's own size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2414455.R;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGalleryAdapter extends BaseAdapter {
    private WeShopDetailPageView view;
    private List<String> items;
    private LayoutInflater inflater;

    public ImageGalleryAdapter(WeShopDetailPageView view, List<String> items) {
        this.view = view;
        this.items = items;
        this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.detail_image_layout, null);
            imageView = (ImageView) convertView.findViewById(R.id.image_view);
            // full screen width, height at a 1000:739 ratio
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.view).screenWidth;
            // Integer math truncates: a 1080 px screen gives 1080 * 739 / 1000 = 798 px.
            imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000;
            // CENTER_CROP fills the fixed box and crops images whose shape differs from it.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            // The size is set only at inflation, so a recycled cell keeps the size it already has.
            imageView = (ImageView) convertView.getTag();
        }
        // The URL and the loader use the same width and height as the cell, so the fetched image
        // matches its box.
        WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view), DialogHelper.buildImageUrl(WeShopDetailPageView.getActivity(this.view), this.items.get(i), WeShopDetailPageView.getActivity(this.view).screenWidth, (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000), imageView, WeShopDetailPageView.getActivity(this.view).defaultImage, WeShopDetailPageView.getActivity(this.view).screenWidth, (WeShopDetailPageView.getActivity(this.view).screenWidth * 739) / 1000, null, 0);
        return convertView;
    }
}
