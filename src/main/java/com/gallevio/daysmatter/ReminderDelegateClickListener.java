package com.gallevio.daysmatter;

import android.view.View;

/**
 * Forwards the click to another view of the settings screen.
 */
final class ReminderDelegateClickListener implements View.OnClickListener {
    
    private ReminderSettings settings;

    ReminderDelegateClickListener(ReminderSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // Runs the target's own click handling, so both views act alike.
        settings.clickTarget.performClick();
    }
}
