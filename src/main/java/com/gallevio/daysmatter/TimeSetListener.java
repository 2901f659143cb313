/*
 * Copies the time chosen in the dialog to the reminder settings: the time text shows it through
 * DaysUtils.formatTime, and the hour and minute are stored in alarmSetting.
 */
package com.gallevio.daysmatter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Responds when a time is chosen by the user.
 *
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	private TimePickerClickListener holder;
	
	TimeSetListener(TimePickerClickListener holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onTimeSet(TimePicker view, int hour, int minute) {
		holder.settings.timeText.setText(DaysUtils.formatTime(hour, minute));
		holder.settings.alarmSetting.setTimeHours(hour);
		holder.settings.alarmSetting.setTimeMinutes(minute);
	}
}
