/*
 * Opens a 24-hour time picker seeded with the reminder's stored hour and minute; both must be
 * non-null. The chosen time goes to TimeSetListener, which reaches the settings through this
 * listener's field.
 */
package com.gallevio.daysmatter;

import android.app.TimePickerDialog;
import android.view.View;

/**
 * Create a time picker dialog.
 *
 */
final class TimePickerClickListener implements View.OnClickListener {
    
    final ReminderSettings settings;

    TimePickerClickListener(ReminderSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        TimeSetListener listener = new TimeSetListener(this);
        TimePickerDialog dialog = new TimePickerDialog(settings, listener,
                settings.alarmSetting.getTimeHours().intValue(),
                settings.alarmSetting.getTimeMinutes().intValue(), true);
        dialog.show();
    }
}
