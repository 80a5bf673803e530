package cn.ralrotra.client2414455;

import static cn.ralrotra.client2414455.ShopTestSupport.alert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ServerConfig;

/** The option list, logging in and out, registering, the account screens and the local settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void server() throws Exception {
        // A fresh server, so users and sessions changed by one test are back for the next.
        ShopTestSupport.stopServer();
        ShopTestSupport.startServer();
    }

    /**
     * Waits for any toast at all. Tests that expect a second toast reset ShadowToast first, or the
     * earlier text comes back at once.
     */
    private static String toast() throws InterruptedException {
        ShopTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes the intent that the from-activity started and checks that it names the expected class
     * before building that activity from it.
     */
    private static <T extends Activity> T start(Class<T> type, Activity from) throws InterruptedException {
        Intent intent = ShopTestSupport.started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The option list as the app opens it: home, the news page's "More" menu, its Settings item. */
    private static OptionListActivity options() throws Exception {
        // Grid cell 0 must open the page whose actiongroup:1 menu holds Settings.
        main home = ShopTestSupport.home();
        ((GridView) home.findViewById(R.id.home_grid)).getChildAt(0).performClick();
        BaseActivity page = ShopTestSupport.startedBase(home);
        WebView web = page.findViewById(R.id.cwebView);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        AlertDialog menu = alert();
        int settings = 0;
        // Found by label, so Settings may sit at any index. Without it the index runs past the
        // array and throws.
        while (!"Settings".equals(shadowOf(menu).getItems()[settings].toString())) {
            settings++;
        }
        shadowOf(menu).clickOnItem(settings);
        return start(OptionListActivity.class, page);
    }

    private static void tapRow(OptionListActivity options, String text) {
        ListView list = options.listView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through the adapter, so rows that are off screen are found
            // too.
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The account screen of the row of manage account, opened from the option list by a logged-in user. */
    private static <T extends Activity> T accountScreen(int row, Class<T> type) throws Exception {
        // Logs in first and waits for the login screen to finish, so the account screens act for a
        // logged-in user.
        ShopTestSupport.waitFor(logIn("lee", "tea123")::isFinishing);
        OptionListActivity options = options();
        tapRow(options, "Manage account");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ManageAccountActivity manage = start(ManageAccountActivity.class, options);
        // The row picks the screen: 0 change name, 1 change password, 2 switch account, 3 user
        // info.
        manage.listView.performItemClick(null, row, row);
        return start(type, manage);
    }

    /**
     * Takes pairs of view id and text, then clicks the button. Fields not named keep their text,
     * and later submits rely on that.
     */
    private static void submit(Activity activity, int button, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        activity.findViewById(button).performClick();
    }

    private static LoginActivity logIn(String user, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        submit(login, R.id.login_login, R.id.login_username, user, R.id.login_password, password);
        return login;
    }

    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void optionListShowsItsRowsAndHideAccountDropsManageAccount() throws Exception {
        OptionListActivity options = options();
        assertEquals("[Local settings, Manage account, Check for update, Log out]",
                ShopTestSupport.texts(options.listView).toString());
        OptionListActivity hidden = Robolectric.buildActivity(OptionListActivity.class,
                new Intent().putExtra("HideAccount", true)).setup().get();
        assertEquals("[Local settings, Check for update, Log out]", ShopTestSupport.texts(hidden.listView).toString());
    }

    @Test
    public void updateCheckShowsTheNewVersionAndItsSizeOrTheError() throws Exception {
        OptionListActivity options = options();
        tapRow(options, "Check for update");
        String message = shadowOf(alert()).getMessage().toString();
        assertTrue(message, message.contains("Version：2.1") && message.contains("Size：3.5 MB"));
        // The second check runs with the server down. Clearing the dialogs keeps the first result
        // from being seen again.
        ShopTestSupport.stopServer();
        ShadowDialog.reset();
        tapRow(options, "Check for update");
        assertEquals("Could not reach the server. Please retry.", toast());
        // The progress dialog must close after a failure too.
        assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
    }

    @Test
    public void switchAccountLogsInOnlyWithTheRightPassword() throws Exception {
        LoginActivity login = accountScreen(2, LoginActivity.class);
        // Cleared so the checks below prove that a new login string was stored.
        ServerConfig.loginString = "";
        submit(login, R.id.login_login, R.id.login_username, "lee", R.id.login_password, "wrong");
        assertEquals("Wrong user name or password.", toast());
        assertFalse(login.isFinishing());
        // Only the password is set again; the user name stays from the failed try.
        submit(login, R.id.login_login, R.id.login_password, "tea123");
        ShopTestSupport.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("lee", prefs("login").getString("username", ""));
        assertEquals(ServerConfig.loginString, prefs("login").getString("loginstr", ""));
        assertFalse(ServerConfig.loginString.isEmpty());
    }

    @Test
    public void logoutAfterTheConfirmClosesTheListAndFailsWhenNotLoggedIn() throws Exception {
        ShopTestSupport.waitFor(logIn("lee", "tea123")::isFinishing);
        OptionListActivity options = options();
        tapRow(options, "Log out");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopTestSupport.waitFor(options::isFinishing);
        // 10099 is the result the option list returns after a logout.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertEquals("Logged out", toast());
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(info.getString(R.string.login), ((TextView) info.findViewById(R.id.userinfo_button)).getText().toString());
        // The server has ended the session, so a second logout is refused.
        ShadowToast.reset();
        OptionListActivity again = options();
        tapRow(again, "Log out");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Logout failed", toast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void logoutThatDoesNotReachTheServerSaysItFailed() throws Exception {
        OptionListActivity options = options();
        // The server stops before the tap. The failure must neither close the list nor leave the
        // progress dialog up.
        ShopTestSupport.stopServer();
        tapRow(options, "Log out");
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Logout failed", toast());
        assertFalse(OptionListActivity.getProgressDialog(options).isShowing() || options.isFinishing());
    }

    @Test
    public void registerNeedsNameAndPhoneAndTheNewUserCanLogIn() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.userinfo_button).performClick();
        // While logged out, the neutral button of the login offer leads to registering.
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        RegActivity reg = start(RegActivity.class, info);
        // The first submit has no phone. The second adds only the phone, and the name and password
        // fields keep their text.
        submit(reg, R.id.button, R.id.nameInput, "wang", R.id.passwordInput, "pot456");
        submit(reg, R.id.button, R.id.phoneInput, "13900000002");
        assertEquals("Registered as wang.", toast());
        assertTrue(reg.isFinishing());
        ShadowToast.reset();
        // A second registration under the same name must be refused.
        submit(Robolectric.buildActivity(RegActivity.class).setup().get(), R.id.button, R.id.nameInput, "wang",
                R.id.phoneInput, "1");
        assertEquals("That name is taken.", toast());
        ShopTestSupport.waitFor(logIn("wang", "pot456")::isFinishing);
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        ChangePasswordActivity change = accountScreen(1, ChangePasswordActivity.class);
        submit(change, R.id.changepassword_modify, R.id.changepassword_oldpassword, "nope",
                R.id.changepassword_newpassword, "cup789");
        assertEquals("The old password is wrong.", toast());
        ShadowToast.reset();
        submit(change, R.id.changepassword_modify, R.id.changepassword_oldpassword, "tea123");
        assertEquals("Password changed.", toast());
        ShopTestSupport.waitFor(change::isFinishing);
        // The new password now logs in. The server restarts for each test, so other tests still
        // see tea123.
        ShopTestSupport.waitFor(logIn("lee", "cup789")::isFinishing);
    }

    @Test
    public void changePasswordKeepsThePasswordsOutOfTheAddress() throws Exception {
        ChangePasswordActivity change = accountScreen(1, ChangePasswordActivity.class);
        // Thread-safe, as the cache hook may be called from the request's thread.
        List<URI> sent = new CopyOnWriteArrayList<>();
        // Connections that use caches ask the default ResponseCache first, so get() sees each
        // address. Returning null lets the request go to the network.
        ResponseCache.setDefault(new ResponseCache() {
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                sent.add(uri);
                return null;
            }

            public CacheRequest put(URI uri, URLConnection connection) {
                return null;
            }
        });
        try {
            submit(change, R.id.changepassword_modify, R.id.changepassword_oldpassword, "tea123",
                    R.id.changepassword_newpassword, "cup789");
            assertEquals("Password changed.", toast());
        } finally {
            // Cleared in finally so the hook cannot leak into other tests.
            ResponseCache.setDefault(null);
        }
        String addresses = sent.toString();
        // The request must reach UserPswEdit with neither password in its address.
        assertTrue(addresses, addresses.contains("UserPswEdit") && !addresses.contains("tea123") && !addresses.contains("cup789"));
    }

    @Test
    public void changeUserNameNeedsThePassword() throws Exception {
        ChangeUsernameActivity change = accountScreen(0, ChangeUsernameActivity.class);
        submit(change, R.id.changeusername_modify, R.id.changeusername_currentpwd, "nope",
                R.id.changeusername_newuser, "leo");
        assertEquals("The password is wrong.", toast());
        ShadowToast.reset();
        submit(change, R.id.changeusername_modify, R.id.changeusername_currentpwd, "tea123");
        assertEquals("Your name is now leo.", toast());
        assertTrue(change.isFinishing());
        assertEquals("leo", prefs("login").getString("username", ""));
    }

    @Test
    public void userInfoLogsOutAfterTheConfirmOrOffersTheLogin() throws Exception {
        UserInfoActivity info = accountScreen(3, UserInfoActivity.class);
        assertEquals("lee", ((TextView) info.findViewById(R.id.userinfo_name)).getText().toString());
        info.findViewById(R.id.userinfo_button).performClick();
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShopTestSupport.waitFor(info::isFinishing);
        // 1 is the result code user info returns after a logout.
        assertEquals(1, shadowOf(info).getResultCode());
        // The default "x" makes a missing key fail, so the key must be stored as empty.
        assertEquals("", prefs("login").getString("loginstr", "x"));
        assertEquals("", ServerConfig.loginString);
        UserInfoActivity out = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        out.findViewById(R.id.userinfo_button).performClick();
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        start(LoginActivity.class, out);
    }

    @Test
    public void localSettingsStartTheServiceAndSaveTheChoices() throws Exception {
        OptionListActivity options = options();
        tapRow(options, "Local settings");
        LocalSettingsActivity settings = start(LocalSettingsActivity.class, options);
        Application app = RuntimeEnvironment.getApplication();
        change(settings, "bgnotification", true);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A new interval stops the running service. 60 minutes shows as 1 hour.
        change(settings, "interval", "60");
        assertEquals("1 hour", settings.findPreference("interval").getSummary().toString());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // A start hour of 22 shows as 22:00.
        change(settings, "starttime", "22");
        assertEquals("22:00", settings.findPreference("starttime").getSummary().toString());
        change(settings, "vibrate", true);
        change(settings, "bgnotification", false);
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The default preferences file is named after the package plus "_preferences".
        SharedPreferences prefs = prefs("cn.ralrotra.client2414455_preferences");
        // Each default is the opposite of the value expected, so every value must really have been
        // written.
        assertEquals("60 22 true false", prefs.getString("interval", "") + " " + prefs.getString("starttime", "") + " "
                + prefs.getBoolean("vibrate", false) + " " + prefs.getBoolean("bgnotification", true));
    }

    private static void change(LocalSettingsActivity settings, String key, Object value) {
        Preference preference = settings.findPreference(key);
        // Calls the listener directly, which skips the framework's own save. The stored values
        // come only from what the listener writes, and true means it accepted the change.
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
    }

    @Test
    public void checkNewServiceShowsTheNewsOnceOutsideQuietHours() throws Exception {
        // Flags 0 and start id 1 run one check.
        CheckNewService service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) service.getSystemService(Application.NOTIFICATION_SERVICE);
        ShopTestSupport.waitFor(() -> shadowOf(manager).size() == 1);
        assertEquals("Holiday sale", shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle());
        assertEquals(1, prefs("cn.ralrotra.client2414455_preferences").getInt("lastnews", 0));
        service.onDestroy();
        // Quiet hours wrap past midnight: 22 to 7 covers 23 and 3 but not 12. An empty start hour
        // is never quiet.
        assertTrue(CheckNewService.isQuiet(23, "22", "7") && CheckNewService.isQuiet(3, "22", "7"));
        assertFalse(CheckNewService.isQuiet(12, "22", "7") || CheckNewService.isQuiet(12, "", "7"));
    }
}
