package cn.ralrotra.client2414455;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.MapGeneralListener;
import unnamed.ServerConfig;
import unnamed.UserInfo;

/**
 * The app: the session read at start, the state the screens share, and the open activities.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    /** The activity in front, the parent of dialogs that have no screen of their own. */
    public static Activity currentActivity;
    /** Cleared by the option list's logout; whether a user is logged in is the session's to say (ServerConfig.loginString). */
    public static boolean loggedIn;
    public static int cartCount;
    public static boolean commentsDisabled;
    public static String firstLinkUrl;
    public static String secondLinkUrl;
    public static UserInfo currentUser;
    public boolean permissionOk = true;
    /** The Baidu map engine, started once for the map modules. */
    public BMapManager mapManager;
    /** Raised by the first back press on the home screen; a second one while it stands ends the app. */
    private boolean exitArmed;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first, so anything reached during the rest of onCreate can use it.
        instance = this;
        // The pages' web views keep their cookies through it.
        CookieSyncManager.createInstance(this);
        // This holds the saved login, or the default when none is saved, and is read before any
        // screen sends a request.
        ServerConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
        firstLinkUrl = getString(R.string.first_link_url);
        secondLinkUrl = getString(R.string.second_link_url);
        mapManager = new BMapManager(this);
        // The engine is started here, once, with the key from resources, so every map module
        // shares it.
        mapManager.init(getString(R.string.baidu_map_key), new MapGeneralListener());
        // These callbacks need API 14 or later.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {
                // The list holds every activity created and not yet destroyed.
                activities.add(activity);
            }

            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                // This is cleared only if it is still the one in front. A newer activity may have
                // resumed before the older one is destroyed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }

    /** Finishes every open activity, which ends the app. */
    public void exitAll() {
        // The loop runs over a copy, so removals from the list while it iterates cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    public static boolean isExitArmed(MyApplication application) {
        return application.exitArmed;
    }

    public static void setExitArmed(MyApplication application, boolean exitArmed) {
        application.exitArmed = exitArmed;
    }
}
