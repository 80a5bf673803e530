package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DialogHelper;
import unnamed.ImageLoader;

/**
 * The pictures of the extra "piclist", one at a time; a tap shows the next.
 */
public class AlbumActivity extends Activity implements View.OnClickListener {

    private final ImageLoader imageLoader = new ImageLoader();
    private String[] pictures;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album);
        pictures = getIntent().getStringArrayExtra("piclist");
        findViewById(R.id.album_picture).setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View view) {
        // Wraps around: with three pictures, a tap on the third shows the first again.
        index = (index + 1) % pictures.length;
        show();
    }

    /**
     * Sets the position counter from one, so index 0 of three reads "1 / 3", then loads the
     * picture at index into the same view that takes the taps.
     */
    private void show() {
        ((TextView) findViewById(R.id.album_position)).setText((index + 1) + " / " + pictures.length);
        imageLoader.loadImage(this, DialogHelper.buildImageUrl(this, pictures[index], 0, 0),
                (ImageView) findViewById(R.id.album_picture), null, 0, 0, null, 0);
    }
}
