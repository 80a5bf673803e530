package cn.ralrotra.client2414455;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AdConfig;
import unnamed.DialogHelper;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeHolder;
import unnamed.IconLoadTask;

/**
 * A web page over the whole screen (the "url" extra) with a floating toolbar: back, forward,
 * share, collect, refresh, and the drag button that moves the bars or collapses them. The hint
 * icon of the server's ad settings shows over the page for a while and fades.
 */
public class HtmlModeActivity extends Activity {

    /**
     * Static, so it is shared by every instance; each onCreate replaces it, and getLatch gives the
     * newest one.
     */
    private static CountDownLatch latch;

    /** The page and whether its toolbar shows (the launching item's show mode 1). */
    public static final class Page {
        public String url;
        public boolean showToolbar;
    }

    public static final class State {
        /** The page fills the screen; a touch on it brings collapsed bars back. */
        public boolean fullscreen = true;
    }

    public final Page page = new Page();
    public final State state = new State();
    /** The hint icon's settings; null when the server gave none. */
    public AdConfig config;
    public String url;
    /** What the share button sends; the page may set it through the "zhuievent" bridge. */
    public String text;
    public WebView webView;
    public final Handler handler = new Handler();

    private LinearLayout toolbarLayout;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView shareButton;
    private ImageView collectButton;
    private ImageView refreshButton;
    private ImageView dragButton;
    private View topBar;
    private View bottomBar;
    private View restoreBar;
    private ImageView hintView;
    private int touchY;
    private boolean pressed;
    private boolean moved;
    private boolean iconShown;
    private ValueCallback uploadCallback;
    private FadeOutRunnable hideTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        page.url = getIntent().getStringExtra("url");
        // The "ActionItem" extra is required here; it is read without a null check.
        page.showToolbar = item.showMode == 1;
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Always true at this point, since the state is new with each instance.
        if (state.fullscreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.html_mode);
        topBar = findViewById(R.id.html_top_bar);
        bottomBar = findViewById(R.id.html_bottom_bar);
        restoreBar = findViewById(R.id.html_restore_bar);
        hintView = (ImageView) findViewById(R.id.html_hint);
        hideTask = new FadeOutRunnable(this);
        // Made before the hint thread starts, because showHint waits on it.
        latch = new CountDownLatch(1);
        handler.post(new HtmlModeHolder(this));
        // The ad settings are loaded off the main thread.
        new Thread(new Runnable() {
            public void run() {
                showHint();
            }
        }).start();
    }

    /** Shows the hint icon of the ad settings, and fades it after their delay. */
    private void showHint() {
        try {
            // Kept only with a successful status; otherwise config stays null and no icon shows.
            AdConfig loaded = DialogHelper.loadAdConfig(this);
            if (loaded.status.success) {
                config = loaded;
            }
        } catch (Exception e) {
            DialogHelper.logError("HtmlModeActivity", "hint settings", e);
        }
        // Only styles 0 and 1 show an icon, loaded on the main thread through the handler. Every
        // other case counts the latch down at once so the wait below ends.
        if (config != null && (config.style == 0 || config.style == 1)) {
            handler.post(new Runnable() {
                public void run() {
                    new IconLoadTask(HtmlModeActivity.this, HtmlModeActivity.this, hintView, config.urlList)
                            .execute(new String[] { config.imageUrl });
                }
            });
        } else {
            latch.countDown();
        }
        try {
            // For styles 0 and 1, this thread waits until the latch, reached through getLatch, is
            // counted down.
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait without scheduling the fade.
            return;
        }
        // The fade is scheduled only once the icon has shown, config.delayMs milliseconds later.
        if (iconShown) {
            handler.postDelayed(hideTask, config.delayMs);
        }
    }

    /** Request code 1 is the file chooser's: the chosen file, or none, goes to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The callback is used once and then cleared. A cancelled chooser or a result without data
        // sends null.
        if (requestCode == 1 && uploadCallback != null) {
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            uploadCallback = null;
        }
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static void setIconShown(HtmlModeActivity activity, boolean shown) {
        activity.iconShown = shown;
    }

    public static Runnable getHideTask(HtmlModeActivity activity) {
        return activity.hideTask;
    }

    public static ImageView getHintView(HtmlModeActivity activity) {
        return activity.hintView;
    }

    public static LinearLayout getToolbarLayout(HtmlModeActivity activity) {
        return activity.toolbarLayout;
    }

    public static void setToolbarLayout(HtmlModeActivity activity, LinearLayout layout) {
        activity.toolbarLayout = layout;
    }

    public static ImageView getBackButton(HtmlModeActivity activity) {
        return activity.backButton;
    }

    public static void setBackButton(HtmlModeActivity activity, ImageView button) {
        activity.backButton = button;
    }

    public static ImageView getForwardButton(HtmlModeActivity activity) {
        return activity.forwardButton;
    }

    public static void setForwardButton(HtmlModeActivity activity, ImageView button) {
        activity.forwardButton = button;
    }

    public static ImageView getShareButton(HtmlModeActivity activity) {
        return activity.shareButton;
    }

    public static void setShareButton(HtmlModeActivity activity, ImageView button) {
        activity.shareButton = button;
    }

    public static ImageView getCollectButton(HtmlModeActivity activity) {
        return activity.collectButton;
    }

    public static void setCollectButton(HtmlModeActivity activity, ImageView button) {
        activity.collectButton = button;
    }

    public static ImageView getRefreshButton(HtmlModeActivity activity) {
        return activity.refreshButton;
    }

    public static void setRefreshButton(HtmlModeActivity activity, ImageView button) {
        activity.refreshButton = button;
    }

    public static ImageView getDragButton(HtmlModeActivity activity) {
        return activity.dragButton;
    }

    public static void setDragButton(HtmlModeActivity activity, ImageView button) {
        activity.dragButton = button;
    }

    /** The bar beside the drag button: share, collect, refresh. */
    public static View getTopBar(HtmlModeActivity activity) {
        return activity.topBar;
    }

    /** The bar beside the back button: forward. */
    public static View getBottomBar(HtmlModeActivity activity) {
        return activity.bottomBar;
    }

    /** Shows while the bars are collapsed. */
    public static View getRestoreBar(HtmlModeActivity activity) {
        return activity.restoreBar;
    }

    public static int getScreenHeight(HtmlModeActivity activity) {
        // Pixels, from the current display metrics.
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** The bars move only with the toolbar. */
    public static boolean isDraggable(HtmlModeActivity activity) {
        return activity.page.showToolbar;
    }

    public static int getTouchY(HtmlModeActivity activity) {
        return activity.touchY;
    }

    public static void setTouchY(HtmlModeActivity activity, int y) {
        activity.touchY = y;
    }

    /** Set while a touch on the back button is being handled by its touch listener. */
    public static boolean isPressed(HtmlModeActivity activity) {
        return activity.pressed;
    }

    public static void setPressed(HtmlModeActivity activity, boolean pressed) {
        activity.pressed = pressed;
    }

    public static boolean isMoved(HtmlModeActivity activity) {
        return activity.moved;
    }

    public static void setMoved(HtmlModeActivity activity, boolean moved) {
        activity.moved = moved;
    }

    /**
     * Held until the chooser with request code 1 returns.
     */
    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }

    public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.uploadCallback = callback;
    }
}
