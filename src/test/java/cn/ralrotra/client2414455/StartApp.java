package cn.ralrotra.client2414455;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here (README): Robolectric, its host, launches the launcher activity against
 * the shop server's stand-in and prints the texts that the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be up before home(), which waits for its items.
        ShopTestSupport.startServer();
        main home = ShopTestSupport.home();
        System.out.println("Home screen:");
        // The decor view spans the whole window, so every shown text is printed, not only the
        // grid's.
        for (String text : ShopTestSupport.texts(home.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
