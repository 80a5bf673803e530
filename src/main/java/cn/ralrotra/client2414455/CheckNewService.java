package cn.ralrotra.client2414455;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiResult;
import unnamed.DialogHelper;
import unnamed.HttpClient;
import unnamed.JsonNode;
import unnamed.ServerConfig;

/**
 * Background notifications by polling: every "interval" minutes, outside the quiet hours from
 * "starttime" to "endtime", it asks the server for news and shows the newest (vibrating when
 * "vibrate" is on).
 */
public class CheckNewService extends Service {

    private Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Scheduled once per service instance. Later start commands leave the timer alone, so a
        // changed "interval" counts only after the service is created again.
        if (timer == null) {
            // "interval" is in minutes, 15 when unset: 15 gives a period of 900000 ms. The first
            // check runs at once.
            long minutes = Long.parseLong(prefs().getString("interval", "15"));
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    check();
                }
            }, 0, minutes * 60000);
        }
        // START_STICKY has the system restart the service after killing it.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences("cn.ralrotra.client2414455_preferences", 0);
    }

    /** Whether the hour lies in the quiet hours, which may run past midnight. */
    static boolean isQuiet(int hour, String start, String end) {
        if (start.equals("") || end.equals("")) {
            return false;
        }
        int from = Integer.parseInt(start);
        int to = Integer.parseInt(end);
        return from <= to ? hour >= from && hour < to : hour >= from || hour < to;
    }

    private void check() {
        SharedPreferences prefs = prefs();
        // In quiet hours no request is made at all.
        if (isQuiet(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), prefs.getString("starttime", ""),
                prefs.getString("endtime", ""))) {
            return;
        }
        try {
            // LastID is the ID of the last news shown, 0 before any.
            JsonNode reply = HttpClient.request(this, ServerConfig.getBaseUrl(this, "") + "/utility/CheckNew."
                    + ServerConfig.pageExtension + "?LastID=" + prefs.getInt("lastnews", 0)
                    + ServerConfig.getCommonParams(this), 0, false, false);
            ArrayList<JsonNode> news = reply.getList("News");
            // On a failed status or an empty list nothing is stored or shown.
            if (!new ApiResult(reply.getJsonValue("StatusInfo")).success || news.isEmpty()) {
                return;
            }
            // The last entry counts as the newest. Its ID is stored before notifying, so the next
            // poll asks only for later news.
            JsonNode newest = news.get(news.size() - 1);
            prefs.edit().putInt("lastnews", newest.getInt("ID")).commit();
            notify(newest.getString("Title"), newest.getString("Text"), prefs.getBoolean("vibrate", false));
        } catch (Exception e) {
            // An error is logged and ends only this check; the timer keeps running.
            DialogHelper.logError("CheckNewService", "news", e);
        }
    }

    private void notify(String title, String text, boolean vibrate) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel. Creating the same channel again changes
        // nothing.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("news", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, "news");
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title).setContentText(text).setAutoCancel(true)
                .setDefaults(vibrate ? Notification.DEFAULT_VIBRATE : 0).setContentIntent(PendingIntent.getActivity(
                        this, 0, new Intent(this, main.class), PendingIntent.FLAG_IMMUTABLE));
        // A fixed ID, so each new notification replaces the previous one.
        manager.notify(1, builder.build());
    }
}
