package cn.ralrotra.client2414455;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.DialogHelper;
import unnamed.MediaPlayerCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;
import unnamed.ServerConfig;

/**
 * Plays the media at the launching item's param (a path on the server or a full url): a loading
 * view until it is ready, then play and pause, a seek bar and the time.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler();
    /**
     * Its one thread is stopped in onDestroy before the player is released.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private View loadingView;
    private TextView timeView;
    private TextView titleView;
    private ImageView playButton;
    private SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        loadingView = findViewById(R.id.media_loading);
        timeView = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        playButton = (ImageView) findViewById(R.id.media_play);
        seekBar = (SeekBar) findViewById(R.id.media_seek);
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaPlayerCloseListener(this));
        ((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
        // The listener is set before prepareAsync, so the ready callback cannot be missed.
        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
        // The launching intent must carry an ActionItem with a param. Without one, the next line
        // throws.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        // A param such as "/m/a.mp4" is put after the base url for item.serverType. A param not
        // starting with "/" is used as it stands.
        String url = item.actionParam.startsWith("/") ? ServerConfig.getBaseUrl(this, item.serverType) + item.actionParam
                : item.actionParam;
        // A bad url or an IO failure is only logged. Preparing then never starts, so the prepared
        // listener never runs.
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            DialogHelper.logError("MediaPlayerActivity", url, e);
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped first, so no task runs against the player after release, when
        // its calls would throw.
        scheduler.shutdownNow();
        mediaPlayer.release();
        super.onDestroy();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is detached because the player must not draw to a surface that is gone.
        mediaPlayer.setDisplay(null);
    }

    /** The time as mm:ss. */
    public static String formatTime(int ms) {
        // 125000 ms gives "02:05". Minutes do not wrap into hours, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
        return activity.mediaPlayer;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeView(MediaPlayerActivity activity) {
        return activity.timeView;
    }

    public static TextView getTitleView(MediaPlayerActivity activity) {
        return activity.titleView;
    }

    public static ImageView getPlayButton(MediaPlayerActivity activity) {
        return activity.playButton;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }
}
