/*
 * Drives the reminder feature from the main screen through the menu into the reminder settings,
 * then checks what the app schedules and shows. The first test sets the time, the days in advance
 * and vibrate, then follows the alarm to its notification and a rescheduled alarm. The other tests
 * cover the number picker's wrapping and held-button stepping, Back saving nothing, and a past
 * date saving the setting without an alarm. Each test gets a fresh Robolectric app and database,
 * and pinTrip seeds the matter that the first test's notification names.
 */
package com.gallevio.daysmatter;

import static com.gallevio.daysmatter.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void pinTrip(LocalDate date) {
        DayMatter trip = new DayMatter();
        trip.setMatter("Trip");
        // The matter is stored at local midnight of its date, in the same system zone the alarm
        // assertion uses.
        trip.setDate(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        trip.setCategory("Work");
        trip.setTop(1);
        trip.setSort(1);
        DaysDatabase database = new DaysDatabase(context);
        database.openDatabase();
        database.saveMatter(trip);
        database.closeDatabase();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private NotificationManager notifications() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void reminderIsSetForTheChosenTimeAndDays() throws Exception {
        // Ten days ahead keeps the alarm two days earlier in the future, and it makes the
        // notification say "days left 10".
        LocalDate date = LocalDate.now().plusDays(10);
        pinTrip(date);
        daysmatter main = startMain();
        tap(main, R.id.setupBtn);
        MenuList menu = next(main, MenuList.class);
        // Menu position 1 must open ReminderSettings, and next asserts that it does.
        menu.getListView().performItemClick(null, 1, 1);
        ReminderSettings settings = next(menu, ReminderSettings.class);
        tap(settings, R.id.reminder_on_row);
        tap(settings, R.id.reminder_time_row);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 30);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09:30", text(settings, R.id.reminder_time_text));
        tap(settings, R.id.reminder_advanced_row);
        NumberPickerDialog dialog = (NumberPickerDialog) ShadowDialog.getLatestDialog();
        // The picker starts at 0, so two increments give 2, meaning the reminder fires 2 days
        // before the date.
        dialog.findViewById(R.id.increment).performClick();
        dialog.findViewById(R.id.increment).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2", text(settings, R.id.reminder_advanced_text));
        tap(settings, R.id.reminder_vibrate);
        tap(settings, R.id.reminder_done);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The trigger is the matter's date minus the days in advance, at the chosen time. For a
        // date on day 10, the alarm fires on day 8 at 09:30 local time.
        assertEquals(date.minusDays(2).atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                alarm.getTriggerAtMs());
        assertEquals("Reminder set", ShadowToast.getTextOfLatestToast());
        // Done has already finished the settings screen. The menu is finished by hand because back
        // asserts isFinishing.
        back(menu, settings);
        menu.finish();
        back(main, menu);
        assertEquals(View.VISIBLE, main.findViewById(R.id.reminder_pic).getVisibility());

        // The alarm goes off: notification 0 tells the matter; starting the app clears it.
        alarm.operation.send();
        // Sending the alarm's PendingIntent only queues its delivery, and idling runs it so the
        // notification is posted.
        idle();
        Notification notification = shadowOf(notifications()).getNotification(0);
        assertEquals("Until Trip, days left 10", shadowOf(notification).getContentText().toString());
        assertEquals(Settings.System.DEFAULT_ALARM_ALERT_URI, notification.sound);
        assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults & Notification.DEFAULT_VIBRATE);
        assertEquals(daysmatter.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A fresh launch of the main screen is enough to clear notification 0.
        startMain();
        assertEquals(0, shadowOf(notifications()).size());

        // Vibrate turned off: the rescheduled alarm carries the new setting.
        tap(settings, R.id.reminder_vibrate);
        // The second tap turns vibrate back off, and Done saves and schedules again on the same
        // settings screen.
        tap(settings, R.id.reminder_done);
        alarms().getNextScheduledAlarm().operation.send();
        idle();
        assertEquals(0, shadowOf(notifications()).getNotification(0).defaults & Notification.DEFAULT_VIBRATE);
    }

    @Test
    public void numberPickerStepsRefusesAndBackSavesNothing() {
        ReminderSettings settings = Robolectric.buildActivity(ReminderSettings.class).setup().get();
        tap(settings, R.id.reminder_advanced_row);
        NumberPickerDialog dialog = (NumberPickerDialog) ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.number_input);
        // Typing a third 9 is refused, because the input keeps at most two digits.
        input.setText("9");
        input.append("9");
        input.append("9");
        assertEquals("99", input.getText().toString());
        View plus = dialog.findViewById(R.id.increment);
        plus.performClick();
        // + on 99 wraps to 00, and two presses of − then give 99 and 98.
        assertEquals("00", input.getText().toString());
        dialog.findViewById(R.id.decrement).performClick();
        dialog.findViewById(R.id.decrement).performClick();
        assertEquals("98", input.getText().toString());
        // Held down, + keeps stepping until released.
        plus.performLongClick();
        // The 650 ms hold plus the settling time after release bring 98 to 01, which is three
        // steps. No steps follow the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        plus.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("01", input.getText().toString());
        // Cancel discards the picked value, so the row still shows 0.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("0", text(settings, R.id.reminder_advanced_text));

        View row = settings.findViewById(R.id.reminder_on_row);
        assertTrue(row.requestFocus());
        // A focused row is drawn with this highlight colour.
        assertEquals(Color.rgb(255, 224, 130), ((ColorDrawable) row.getBackground()).getColor());
        tap(settings, R.id.reminder_on_row);
        // Turning the reminder on and then pressing Back finishes the screen without storing
        // anything, so the stored setting has no id.
        tap(settings, R.id.reminder_back);
        assertTrue(settings.isFinishing());
        DaysDatabase database = new DaysDatabase(context);
        database.openDatabase();
        assertNull(database.getAlarmSetting().getId());
        database.closeDatabase();
    }

    @Test
    public void passedDateSavesTheSettingButSetsNoAlarm() {
        // With no matter seeded, the reminder targets a date that has already passed. Done stores
        // turnOn as 1 but schedules no alarm and shows no toast.
        ReminderSettings settings = Robolectric.buildActivity(ReminderSettings.class).setup().get();
        tap(settings, R.id.reminder_on_row);
        tap(settings, R.id.reminder_done);
        assertNull(alarms().getNextScheduledAlarm());
        assertNull(ShadowToast.getTextOfLatestToast());
        DaysDatabase database = new DaysDatabase(context);
        database.openDatabase();
        assertEquals(Integer.valueOf(1), database.getAlarmSetting().getTurnOn());
        database.closeDatabase();
    }
}
