package cn.ralrotra.client2414455;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonNode;

/** The media player and the map card, opened from the home items. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    @Before
    public void server() throws Exception {
        ShopTestSupport.startServer();
    }

    /** Taps the home item of that name and gives the screen it started. */
    private static Intent open(String name) throws Exception {
        // Every grid child showing that text is tapped; started then gives the screen the taps
        // opened.
        main home = ShopTestSupport.home();
        GridView grid = home.findViewById(R.id.home_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (ShopTestSupport.texts(grid.getChildAt(i)).contains(name)) {
                grid.getChildAt(i).performClick();
            }
        }
        return ShopTestSupport.started(home);
    }

    /**
     * Waits for an alert with exactly this message; alerts with other messages do not end the
     * wait.
     */
    private static void waitForAlert(String message) throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
    }

    @Test
    public void mediaPlaysPausesSeeksAndCloses() throws Exception {
        Intent intent = open("Film");
        // The shadow player must know the source before the activity sets it up. It is 125000 ms
        // long with no prepare delay, shown as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication()
                .getString(R.string.server_url) + "/media/film.mp4"), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        MediaPlayer player = MediaPlayerActivity.getMediaPlayer(activity);
        TextView time = MediaPlayerActivity.getTimeView(activity);
        SeekBar bar = MediaPlayerActivity.getSeekBar(activity);
        ShopTestSupport.waitFor(() -> MediaPlayerActivity.getLoadingView(activity).getVisibility() == View.GONE);
        assertTrue(player.isPlaying());
        assertEquals("film", MediaPlayerActivity.getTitleView(activity).getText().toString());

        shadowOf(player).setCurrentPosition(65000);
        ShopTestSupport.waitFor(() -> time.getText().toString().equals("01:05 / 02:05"));
        // Progress is on a scale of 100: 65000 / 125000 = 0.52, so 52.
        assertEquals(52, bar.getProgress());
        // A user move to 20 seeks to 20% of 125000, that is 25000 ms, once the main looper runs.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 20, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25000, player.getCurrentPosition());

        ImageView play = MediaPlayerActivity.getPlayButton(activity);
        play.performClick();
        assertFalse(player.isPlaying());
        // The button image follows the state: play while paused, pause while playing.
        assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Paused, the ticks leave the time and the bar as they were.
        Thread.sleep(1500);
        // Idling runs any ticks that fell due during the wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:05 / 02:05", time.getText().toString());
        play.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.media_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapCardShowsTheMerchantAndDials() throws Exception {
        // open gives the intent the "Merchant" item started; the card is built from it.
        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, open("Merchant")).setup().get();
        ShopTestSupport.waitFor(() -> ShopTestSupport.texts(card.actionView).contains("Green Tea House"));
        assertTrue(ShopTestSupport.texts(MapCardActivity.getContainer(card)).containsAll(java.util.List.of(
                "Green Tea House", "Jasmine tea", "A free cup on the fifth visit", "02155501234")));
        card.findViewById(R.id.dia).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02155501234", dial.getDataString());
    }

    @Test
    public void mapCardThatDidNotComeShowsWhy() throws Exception {
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
        // SourceID 99 is a merchant with no card; the refusal shows as an alert.
        ActionLauncher.launch(from, new ActionItem(new JsonNode("{'ActionType':51,'SourceID':'99'}")), null);
        Intent intent = ShopTestSupport.started(from);
        Robolectric.buildActivity(MapCardActivity.class, intent).setup();
        waitForAlert("This merchant has no card.");

        ShopTestSupport.stopServer();
        // The same intent, built again with the server stopped, shows a string resource instead of
        // the server's message.
        Robolectric.buildActivity(MapCardActivity.class, intent).setup();
        waitForAlert(from.getString(2131165199));
    }
}
