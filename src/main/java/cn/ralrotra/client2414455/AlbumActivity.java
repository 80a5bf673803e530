package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.DialogHelper;
import unnamed.ImageLoader;

/**
 * All pictures of a product (extra piclist), one under the other at the screen's width.
 */
public class AlbumActivity extends Activity {

    private final ImageLoader imageLoader = new ImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pictures = new LinearLayout(this);
        pictures.setOrientation(LinearLayout.VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        String[] urls = getIntent().getStringArrayExtra("piclist");
        for (int i = 0; urls != null && i < urls.length; i++) {
            ImageView picture = new ImageView(this);
            pictures.addView(picture, width, width * 739 / 1000);
            imageLoader.loadImage(this, DialogHelper.buildImageUrl(this, urls[i], width, width * 739 / 1000), picture,
                    null, width, width * 739 / 1000, null, 0);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pictures);
        setContentView(scroll);
    }
}
