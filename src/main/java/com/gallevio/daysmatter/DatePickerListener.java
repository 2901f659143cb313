/*
 * Takes the date chosen in the picker opened by DatePickerClickListener, stores it on the edited
 * matter as epoch milliseconds and shows it in the activity's date view using the date_format
 * string.
 */
package com.gallevio.daysmatter;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;

final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    
    private DatePickerClickListener clickListener;
    
    DatePickerListener(DatePickerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSet(DatePicker view, int year,
            int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // Clearing first leaves the time fields at zero, so the stored value is local midnight of
        // the chosen day, not the current time of day.
        c.clear();
        c.set(year, monthOfYear, dayOfMonth);
        clickListener.activity.dayMatter.setDate(c.getTimeInMillis());
        clickListener.activity.dateView.setText(
                DateFormat.format(
                        clickListener.activity.getString(R.string.date_format),
                        c));
    }
}
