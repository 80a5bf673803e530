package cn.ralrotra.client2414455;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.net.URI;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Starts the shop server's stand-in where the app's setting points, and waits for the app. */
final class ShopTestSupport {

    /**
     * One server serves every test class in the run, and startServer does nothing while it is up.
     */
    private static ShopServer server;

    static void startServer() throws Exception {
        if (server == null) {
            // The port comes from the app's server_url resource, so the app's requests reach this
            // server unchanged.
            server = ShopServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        }
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
            // Cleared so that the next startServer starts a fresh server rather than keeping the
            // stopped one.
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, while the app's threads work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, about ten seconds, before the test fails.
        for (int i = 0; i < 500; i++) {
            // The looper is idled before each check, so results that the app's threads posted are
            // delivered first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep gives the app's background threads time to run between checks.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Logs the user in through the app's login screen. */
    static void logIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.login_username)).setText(user);
        ((android.widget.EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_login).performClick();
        waitFor(login::isFinishing);
    }

    /** The home screen, once the server's home items show. */
    static main home() throws InterruptedException {
        main home = Robolectric.buildActivity(main.class).setup().get();
        // The grid gets children only once the home items have come from the server.
        waitFor(() -> ((GridView) home.findViewById(R.id.home_grid)).getChildCount() > 0);
        return home;
    }

    /** The alert that shows, once one does (a progress dialog is not one). */
    static AlertDialog alert() throws InterruptedException {
        // ProgressDialog is a kind of AlertDialog, so it is left out; otherwise a loading spinner
        // would pass for the alert.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the item of that name in the news page's "More" menu, as the app opens it; returns the news page. */
    static BaseActivity newsMenu(String name) throws Exception {
        main home = home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(0).performClick();
        BaseActivity page = startedBase(home);
        WebView web = page.findViewById(R.id.cwebView);
        // The web view client is asked as if the page had followed this link, and the app answers
        // with the menu alert.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        AlertDialog menu = alert();
        int item = 0;
        // A name that no item has ends in an ArrayIndexOutOfBoundsException.
        while (!name.equals(shadowOf(menu).getItems()[item].toString())) {
            item++;
        }
        shadowOf(menu).clickOnItem(item);
        return page;
    }

    /** The activity that the app started from the given one, once the launch's load is done. */
    static Intent started(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array holds the intent because the lambda cannot assign a local, and
        // getNextStartedActivity hands each intent out only once.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The BaseActivity that the app started from the given one, created and shown. */
    static BaseActivity startedBase(Activity from) throws InterruptedException {
        return Robolectric.buildActivity(BaseActivity.class, started(from)).setup().get();
    }

    /** The texts of the shown text views below the view, in order. */
    static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, ArrayList<String> texts) {
        // A view that is not visible hides its whole subtree, so none of its texts are taken.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
