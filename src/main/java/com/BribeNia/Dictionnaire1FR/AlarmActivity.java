/*
 * Receives the repeating broadcast and posts a reminder notification that opens SplashActivity, at
 * most once per calendar date. onReceive first checks a date string kept in the default shared
 * preferences, stores today's date, and then builds the notification. Both SDK branches build the
 * same tap target: an Intent array of SplashActivity's declared parent activities followed by
 * SplashActivity, wrapped in one PendingIntent. Only the Android O and later branch registers a
 * notification channel before posting.
 */
package com.BribeNia.Dictionnaire1FR;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.Time;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import prefs.PreferenceHelper;

/**
 * A BroadcastReceiver despite its name. It has no screen and does its whole job inside onReceive.
 */
public class AlarmActivity extends BroadcastReceiver {
    /**
     * Set at the start of each onReceive and read afterwards for resources, so it holds nothing
     * until a broadcast has arrived.
     */
    public Context context;


    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager mNotificationManager;
        this.context = context;
        // format3339(true) below renders only the date part, in YYYY-MM-DD form. Two broadcasts on
        // the same day produce equal strings, so the second one returns early.
        Time now = new Time();
        now.setToNow();
        PreferenceHelper helper = PreferenceHelper.getInstance(context);
        // If the helper has no context, no stored date is read here and the save below is skipped
        // too, so the once-per-day check has no effect.
        String lastDate = "";
        Context prefsContext = helper.context;
        if (prefsContext != null) {
            // "-1" is returned when the key has never been written, so the first broadcast after
            // install always passes the check.
            lastDate = PreferenceManager.getDefaultSharedPreferences(prefsContext).getString("current_date", "-1");
        }

        if (lastDate.equals(now.format3339(true)))
            return;
        if (prefsContext != null) {
            // apply() writes to disk asynchronously but updates the in-memory preferences at once,
            // so a later broadcast in the same process sees the new date.
            PreferenceManager.getDefaultSharedPreferences(prefsContext).edit().putString("current_date", now.format3339(true)).apply();
        }
        NotificationCompat.Builder mBuilder;

        // The back stack puts the parents of SplashActivity first, so navigating
        // backward from it leads out of the application to the Home screen.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channel registered below; on Android O and later a
            // notification posted to an unregistered channel is not shown.
            mBuilder = new NotificationCompat.Builder(context, "my_channel_01");
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Building the channel object registers nothing. createNotificationChannel below does
            // that, and repeating it with the same values is harmless.
            NotificationChannel mChannel = new NotificationChannel("my_channel_01", "Channel human readable title", importance);

            mBuilder.setSmallIcon(R.drawable.ic_notif);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.colorxAccent));
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.art_notification));
            mBuilder.setContentTitle(this.context.getResources().getString(R.string.app_name));
            mBuilder.setContentText("Build up your vocabulary !  ");
            mBuilder.setChannelId("my_channel_01");
            mBuilder.setAutoCancel(true);
            Intent resultIntent = new Intent(context, SplashActivity.class);
            ArrayList<Intent> stack = new ArrayList<>();
            ComponentName target = new ComponentName(context, SplashActivity.class);
            // This is 0 because the list is still empty, so each parent found is inserted at the
            // front. With a chain A -> B -> SplashActivity, B is added first and then A before it,
            // giving [A, B].
            int insertAt = stack.size();
            try {
                // Walks the declared parent chain of SplashActivity until getParentActivityIntent returns null.
                while (true) {
                    Intent parentIntent = NavUtils.getParentActivityIntent(context, target);
                    if (parentIntent == null) {
                        break;
                    }
                    stack.add(insertAt, parentIntent);
                    // Moves up one level. The loop ends at the first activity that declares no
                    // parent, so the list runs from the topmost ancestor down.
                    target = parentIntent.getComponent();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // If a declared parent cannot be resolved, onReceive aborts with an unchecked
                // exception and no notification is posted.
                throw new IllegalArgumentException(e);
            }
            // Added last, so SplashActivity is what appears on tap, with its ancestors beneath it
            // for Back.
            stack.add(resultIntent);
            if (stack.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] stackIntents = stack.toArray(new Intent[stack.size()]);
            // Only the first intent gets the task flags: it starts a fresh task above Home,
            // clearing any existing one. The intent is copied so the list entry stays unchanged.
            stackIntents[0] = new Intent(stackIntents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts
            // and updates it instead of creating another.
            mBuilder.setContentIntent(PendingIntent.getActivities(context, 0, stackIntents, PendingIntent.FLAG_UPDATE_CURRENT, null));
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {

                mNotificationManager.createNotificationChannel(mChannel);
                // The fixed id 100 makes each new reminder replace the previous one still in the
                // shade instead of stacking.
                mNotificationManager.notify(100, mBuilder.build());

            }

        } else {
            // Channels do not exist before Android O, so no channel id is given and none is
            // registered in this branch.
            mBuilder = new NotificationCompat.Builder(context, null);
            mBuilder.setSmallIcon(R.drawable.ic_notif);
            mBuilder.setColor(ContextCompat.getColor(context, R.color.colorxAccent));
            mBuilder.setContentTitle(this.context.getResources().getString(R.string.app_name));
            mBuilder.setContentText("Build up your vocabulary !");
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.art_notification));
            mBuilder.setAutoCancel(true);
            Intent resultIntent = new Intent(context, SplashActivity.class);
            ArrayList<Intent> stack = new ArrayList<>();
            ComponentName target = new ComponentName(context, SplashActivity.class);
            int insertAt = stack.size();
            try {
                while (true) {
                    Intent parentIntent = NavUtils.getParentActivityIntent(context, target);
                    if (parentIntent == null) {
                        break;
                    }
                    stack.add(insertAt, parentIntent);
                    target = parentIntent.getComponent();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
            stack.add(resultIntent);
            if (stack.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] stackIntents = stack.toArray(new Intent[stack.size()]);
            stackIntents[0] = new Intent(stackIntents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            mBuilder.setContentIntent(PendingIntent.getActivities(context, 0, stackIntents, PendingIntent.FLAG_UPDATE_CURRENT, null));
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {

                // Uses the same id as the other branch, so only one reminder is visible at a time.
                mNotificationManager.notify(100, mBuilder.build());

            }


        }
    }

}
