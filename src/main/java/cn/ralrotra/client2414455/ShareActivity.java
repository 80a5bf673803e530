package cn.ralrotra.client2414455;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.DialogHelper;
import unnamed.ImageLoader;

/**
 * Shows the item to share (the extras "Title" and "ImageURL", for the "ActionItem") and hands it
 * to the system's share intent.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

    private String title;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        title = getIntent().getStringExtra("Title");
        // An empty result below means there is no picture to show or share.
        imageUrl = DialogHelper.buildImageUrl(this, getIntent().getStringExtra("ImageURL"), 0, 0);
        ((TextView) findViewById(R.id.share_title)).setText(title);
        // With no image address, nothing is loaded and the picture view keeps what the layout
        // gives it.
        if (!imageUrl.equals("")) {
            new ImageLoader().loadImage(this, imageUrl, (ImageView) findViewById(R.id.share_image), null, 0, 0, null, 0);
        }
        findViewById(R.id.share_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Sends the title alone, or the title and the image address on two lines.
        send.putExtra(Intent.EXTRA_TEXT, imageUrl.equals("") ? title : title + "\n" + imageUrl);
        // The chooser is shown each time, rather than a remembered default app being used.
        startActivity(Intent.createChooser(send, getString(R.string.detail_share)));
    }
}
