/*
 * Runs when the reminder alarm fires. It reads the board matter from the database, turns that
 * matter's date into a signed day count, and posts a notification. The notification carries that
 * count plus the ringtone and vibration flag from the broadcast Intent. The database stays open
 * only for the single read, and tapping the notification opens daysmatter.
 */
package com.gallevio.daysmatter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Woken by the reminder alarm: posts notification 0 telling the board matter and its days, with
 * the chosen sound, vibrating when asked. Tapping it opens the main screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The connection is closed right after getTopMatter, because the DayMatter it returns is a
        // plain object of fields and needs nothing open afterwards.
        DaysDatabase database = new DaysDatabase(context);
        database.openDatabase();
        DayMatter dm = database.getTopMatter();
        database.closeDatabase();
        // Every matter has been deleted since the alarm was set: nothing to tell.
        if (dm == null) {
            return;
        }
        // A negative count means the date has passed. formatDaysLabel gets that as a flag and the
        // number is shown unsigned, so a date three days ago shows 3, never -3.
        long days = DaysUtils.daysUntil(dm.getDate());
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(DaysUtils.formatDaysLabel(dm.getMatter(), days < 0, context)
                        + " " + Math.abs(days))
                .setSound((Uri) intent.getParcelableExtra("Ringtone"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, daysmatter.class), 0));
        // Vibration is added only for exactly 1. A missing extra defaults to 0, so the
        // notification is posted without it.
        if (intent.getIntExtra("Vibrate", 0) == 1) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }
        NotificationManager nManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each reminder replace the previous one in the shade instead of
        // adding another.
        nManager.notify(0, builder.build());
    }
}
