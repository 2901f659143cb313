/*
 * Each click on its view closes the settings screen by calling finish on the ReminderSettings
 * instance given at construction.
 */
package com.gallevio.daysmatter;

import android.view.View;

final class ReminderFinishClickListener implements View.OnClickListener {
    
    private ReminderSettings settings;

    ReminderFinishClickListener(ReminderSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        settings.finish();
    }
}
