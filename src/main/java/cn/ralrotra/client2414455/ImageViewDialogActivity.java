package cn.ralrotra.client2414455;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.DialogHelper;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

/**
 * The preview of a form's image (extra "SourceID", the image's address); a tap opens the viewer.
 */
public class ImageViewDialogActivity extends Activity {

    private String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_dialog);
        // Kept in a field so code outside the class can read it back through getSourceId.
        sourceId = getIntent().getStringExtra("SourceID");
        ImageView image = (ImageView) findViewById(R.id.image_dialog_image);
        // The decoded loading drawable is handed to the loader along with the image's url.
        new ImageLoader().loadImage(this, DialogHelper.buildImageUrl(this, sourceId, 0), image,
                BitmapFactory.decodeResource(getResources(), R.drawable.image_loading), 0, 0, "", 0);
        image.setOnClickListener(new ImageDialogClickListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.sourceId;
    }
}
