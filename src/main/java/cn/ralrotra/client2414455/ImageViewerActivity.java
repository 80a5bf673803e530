package cn.ralrotra.client2414455;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.ViewerButtonClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerLoadTask;
import unnamed.ViewerMenuAdapter;
import unnamed.ViewerTouchListener;

/**
 * The full viewer of an image (extra "SourceID"): the server's page for it in a web view with the
 * window's progress, and controls that a touch shows: a menu of Home (100) and reload (105), and
 * close.
 */
public class ImageViewerActivity extends Activity {

    /**
     * Public so the listeners built here can reach it.
     */
    public Controller controller;
    private String sourceId;
    private WebView webView;

    /** Shows and hides the viewer's controls. */
    public static final class Controller {
        private final View controls;

        Controller(View controls) {
            this.controls = controls;
        }

        /**
         * Any state other than VISIBLE, including INVISIBLE, turns the controls VISIBLE; GONE
         * frees their space in the layout.
         */
        public void toggleControls() {
            controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        public void showControls() {
            controls.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.image_viewer);
        sourceId = getIntent().getStringExtra("SourceID");
        controller = new Controller(findViewById(R.id.viewer_controls));
        webView = (WebView) findViewById(R.id.viewer_web);
        // This turns on pinch zoom and the zoom buttons for the server's page.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new unnamed.ViewerWebClient(this));
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        findViewById(R.id.viewer_toggle).setOnClickListener(new ViewerButtonClickListener(this));
        findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener(this));
        // Each item carries only its action type, and the grid gets them in this order.
        ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
        for (int code : new int[] { 100, 105 }) {
            ActionItem item = new ActionItem();
            item.actionType = code;
            menu.add(item);
        }
        GridView grid = (GridView) findViewById(R.id.viewer_menu);
        grid.setAdapter(new ViewerMenuAdapter(this, this, menu));
        grid.setOnTouchListener(new ViewerTouchListener(this));
        // Started last, once the web view, its clients and the controls are all in place.
        new ViewerLoadTask(this, sourceId).execute();
    }

    public static String getSourceId(ImageViewerActivity activity) {
        return activity.sourceId;
    }

    public static WebView getWebView(ImageViewerActivity activity) {
        return activity.webView;
    }
}
