/*
 * Forwards each click of its view to the static ReminderSettings.handleActionClick, passing the
 * settings screen held since construction.
 */
package com.gallevio.daysmatter;

import android.view.View;

final class ReminderActionClickListener implements View.OnClickListener {
    
    private ReminderSettings settings;
    
    ReminderActionClickListener(ReminderSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public final void onClick(View v) {
        ReminderSettings.handleActionClick(settings);
    }
}
