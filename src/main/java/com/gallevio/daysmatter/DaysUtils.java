package com.gallevio.daysmatter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DaysUtils {
	
	private DaysUtils() {   
    }
	
	private static DaysUtils instance = new DaysUtils();
	
    /**
     * Whole local days from today's midnight to date, truncated toward zero. A midnight date two
     * days ahead gives 172800000 / 86400000 = 2; yesterday gives -1. Adding each time's zone offset
     * keeps a daylight-saving switch between them from taking or giving an hour.
     */
    public static Long daysUntil(Long date) {   
	    Calendar now = Calendar.getInstance();
		Calendar today = Calendar.getInstance();
		// Clearing drops the time of day, so today is midnight.
		today.clear();
		today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
		TimeZone zone = today.getTimeZone();
		return (date + zone.getOffset(date) - today.getTimeInMillis()
				- zone.getOffset(today.getTimeInMillis())) / (24 * 3600 * 1000);
	}

	/**
	 * Return a string in "HH:mm" format.
	 * 
	 * @param hour        a value of hour to return.
     * @param min         a value the minute to return.
     * @return            a string in "HH:mm" format.
	 */
	public static String formatTime(int hour, int min) {
		// Pads each part below 10 with one zero: (9, 5) gives "09:05", (14, 30) gives "14:30".
		StringBuilder sb = new StringBuilder();
		if (hour < 10) {
			sb.append(0);
		}
		sb.append(hour).append(":");
		if (min < 10) {
			sb.append(0);
		}
		sb.append(min);
		return sb.toString();
	}
	
	/**
	 * Already: matter then the already suffix. Otherwise: yet_prefix, matter, then yet.
	 */
	public static String formatDaysLabel(String matter, boolean already,
	        Context context) {
	    String dayLabel = null;
        if (already) {
            dayLabel = new StringBuilder(String.valueOf(matter)).append(
                    context.getString(R.string.already)).toString();
        } else {
            dayLabel = new StringBuilder(context.getString(R.string.yet_prefix))
                    .append(matter).append(context.getString(R.string.yet))
                    .toString();
        }
        return dayLabel;
	}
	
	/**
	 * Draws the top matter on the 2x2 or 1x1 widget, or clears its texts when there are no
	 * matters. Tapping the widget opens the daysmatter activity.
	 */
	public static void updateWidget(Context context,
            AppWidgetManager appWidgetManager, boolean is2x2) {
	    RemoteViews views;
		if (is2x2) {					
			views = new RemoteViews(context.getPackageName(), R.layout.days_widget);
		} else {
			views = new RemoteViews(context.getPackageName(), R.layout.days_wdiget_1x1);
		}
		Intent intent = new Intent(context, daysmatter.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
		views.setOnClickPendingIntent(R.id.widget_layout, pendingIntent);
		// Opened and closed here just for this one read.
		DaysDatabase db = new DaysDatabase(context);
        db.openDatabase();
		DayMatter dm = db.getTopMatter();
        db.closeDatabase();
		if (dm != null) {   
		    long days = daysUntil(dm.getDate());   
            String dateLabel;
            // Zero or more days counts as still to come. The number shown is the absolute value,
            // and the label carries the direction.
            if (days >= 0) {
                dateLabel = context.getString(R.string.yet_no_space);
            } else {
                dateLabel = context.getString(R.string.already_no_space);
            }
			long absDays = Math.abs(days);
            views.setTextViewText(R.id.widget_title, dateLabel);
			views.setTextViewText(R.id.widget_days, Long.toString(absDays));
			// Only the 2x2 layout has date and event fields.
			if (is2x2) {   
                views.setTextViewText(R.id.widget_date,
                        DateFormat.format(context.getString(
                                    R.string.date_format),
                                new Date(dm.getDate())));
				views.setTextViewText(R.id.widget_event, dm.getMatter());
				Log.i("daysmatter,updateWidget", dm.getMatter());
			}
			if (is2x2) {
                appWidgetManager.updateAppWidget(new ComponentName(context,
                                    DaysWidget.class), views);
			} else {
                appWidgetManager.updateAppWidget(new ComponentName(context,
                                    DaysWidget1x1.class), views);
			}		
		} else {			
			views.setTextViewText(R.id.widget_title, null);
			views.setTextViewText(R.id.widget_days, null);
			if (is2x2) {
				views.setTextViewText(R.id.widget_date, null);
				views.setTextViewText(R.id.widget_event, null);
			}
			if (is2x2) {
                appWidgetManager.updateAppWidget(new ComponentName(context,
                                DaysWidget.class), views);
			} else {
                appWidgetManager.updateAppWidget(new ComponentName(context,
                                DaysWidget1x1.class), views);
			}
		}
	}

    /**
     * Schedules the reminder for the top matter. Returns false when there is no matter, when
     * reminders are off, or when the alarm time has passed.
     */
    public static boolean scheduleAlarm(Context context) {
        DaysDatabase db = new DaysDatabase(context);
        db.openDatabase();
        DayMatter dm = db.getTopMatter();
        AlarmSetting as = db.getAlarmSetting();
        db.closeDatabase();
        if (dm == null) {
            return false;
        }
        if (as == null) {
            return false;
        }
        if (as.getTurnOn().intValue() == 0) {
            return false;
        }
        Calendar dateCal = Calendar.getInstance();
        dateCal.clear();
        dateCal.setTimeInMillis(dm.getDate());
        Calendar alarmCal = Calendar.getInstance();
        alarmCal.clear();
        // The matter's day at the set hour and minute. With a date on the 10th, 9:30 and advanced
        // 2, the alarm fires on the 8th at 09:30.
        alarmCal.set(dateCal.get(Calendar.YEAR),
                dateCal.get(Calendar.MONTH),
                dateCal.get(Calendar.DAY_OF_MONTH),
                as.getTimeHours().intValue(),
                as.getTimeMinutes().intValue());
        // Move the alarm the configured number of days ahead of the date.
        alarmCal.add(Calendar.DAY_OF_MONTH, -as.getAdvanced().intValue());
        if (alarmCal.compareTo(Calendar.getInstance()) <= 0) {
            return false;
        }
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, AlarmReceiver.class);
        i.putExtra("Ringtone", Uri.parse(as.getRingtonePath()));
        i.putExtra("Vibrate", as.getVibrate());
        // Request code 0 and the same receiver match any earlier PendingIntent, so
        // AlarmManager.set replaces a previous alarm instead of adding one; the flag puts the
        // current ringtone and vibrate extras into it.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device at that wall-clock time.
        am.set(AlarmManager.RTC_WAKEUP, alarmCal.getTimeInMillis(), pi);
        Toast.makeText(context, R.string.alarm_set, Toast.LENGTH_SHORT).show();
        return true;
    }
    
    /**
     * Calculate proper font size for widget according to the given screen
     * resolution.
     * 
     * @param width     the screen width in pixels
     * @param height    the screen height in pixels
     * @return          the font size, or -1 if no size applies
     */
    public static int getWidgetTextSize(int width, int height) {
        // Every width falls in one branch, so -1 is never returned. Width 240 gives 37, 320 gives
        // 50, 480x800 gives 75, 480x900 gives 100.
        int fontSize = -1;
        if (width <= 240) {
            fontSize = 37;
        } else if (width > 240 && width <= 320) {
            fontSize = 50;
        } else if (width > 320 && height <= 855) {
            fontSize = 75;
        } else if (width > 320) {
            fontSize = 100;
        }
        return fontSize;
    }
}
