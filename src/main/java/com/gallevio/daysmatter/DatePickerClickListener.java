/*
 * Opens a date picker seeded with the edited matter's stored date; the chosen date comes back
 * through DatePickerListener, which is handed this listener.
 */
package com.gallevio.daysmatter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * A listener which pops up a date picker dialog when receiving a click event. 
 */
final class DatePickerClickListener implements View.OnClickListener {
    
    /**
     * Package-visible so DatePickerListener can reach the activity's matter and date view through
     * it.
     */
    final EditDayMatter activity;

    DatePickerClickListener(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.setTimeInMillis(activity.dayMatter.getDate());
        DatePickerDialog picker = new DatePickerDialog(activity,
                new DatePickerListener(this), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }
    
}
