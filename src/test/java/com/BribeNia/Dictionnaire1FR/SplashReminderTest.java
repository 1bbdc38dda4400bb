/*
 * Covers the reminder chain. Creating the launcher schedules a repeating RTC_WAKEUP alarm, every
 * two days, aimed at AlarmActivity. AlarmActivity's onReceive posts notification 100, and tapping
 * it opens the launcher. A second receive on the same day posts nothing. Robolectric's shadows
 * expose what was scheduled, posted and wrapped in each PendingIntent.
 */
package com.BribeNia.Dictionnaire1FR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The launcher's reminder alarm and licence check, and the reminder it posts. */
@RunWith(RobolectricTestRunner.class)
public class SplashReminderTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void splashSchedulesTheReminderThenItsCheckRefuses() {
        // The time is taken before create so the alarm's trigger time can be bounded on both
        // sides.
        long before = System.currentTimeMillis();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        // create throws, but the later checks expect the layout text and the alarm to be in place
        // already.
        assertThrows(NullPointerException.class, splash::create);

        assertEquals(app.getString(R.string.app_name), ((TextView) splash.get().findViewById(R.id.book_txt)).getText());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long twoDays = 2 * AlarmManager.INTERVAL_DAY;
        // The first trigger is two days after some moment during create: between before plus two
        // days and now plus two days.
        assertTrue(alarm.getTriggerAtMs() >= before + twoDays && alarm.getTriggerAtMs() <= System.currentTimeMillis() + twoDays);
        assertEquals(twoDays, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmActivity.class.getName(), fired.getComponent().getClassName());
    }

    @Test
    public void alarmPostsTheReminderThatOpensTheSplash() {
        // The receiver is constructed directly and given the application context, with no
        // broadcast sent.
        new AlarmActivity().onReceive(app, new Intent(app, AlarmActivity.class));

        Notification reminder = shadowOf(notifications).getNotification(100);
        assertEquals("my_channel_01", reminder.getChannelId());
        assertEquals(app.getString(R.string.app_name), reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Build up your vocabulary !", reminder.extras.getString(Notification.EXTRA_TEXT).trim());
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void alarmPostsNothingAgainOnTheSameDay() {
        new AlarmActivity().onReceive(app, new Intent(app, AlarmActivity.class));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The first notification is cancelled, so a null lookup for 100 afterwards can only mean
        // nothing new was posted.
        notifications.cancelAll();

        new AlarmActivity().onReceive(app, new Intent(app, AlarmActivity.class));
        assertNull(shadowOf(notifications).getNotification(100));
    }
}
