/*
 * Forwards each click of its view to the static ReminderSettings.handleOptionClick, passing the
 * settings screen given at construction.
 */
package com.gallevio.daysmatter;

import android.view.View;

final class ReminderOptionClickListener implements View.OnClickListener {
    
    private ReminderSettings settings;

    ReminderOptionClickListener(ReminderSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public final void onClick(View v) {
        ReminderSettings.handleOptionClick(settings);
    }
}
