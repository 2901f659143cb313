/*
 * Relays each focus change of its view to the static ReminderSettings.handleFocusChange, giving
 * the view and whether it now has focus, without the settings.
 */
package com.gallevio.daysmatter;

import android.view.View;

final class ReminderFocusListener4 implements View.OnFocusChangeListener {
    
    private ReminderSettings settings;

    ReminderFocusListener4(ReminderSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ReminderSettings.handleFocusChange(v, hasFocus);
    }
}
