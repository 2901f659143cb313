/*
 * Each click flips the activity's top flag between 1 and 0 and redraws topButton to match. Any
 * value other than 1 counts as off and becomes 1.
 */
package com.gallevio.daysmatter;

import android.view.View;

/**
 * Toggles the top flag of the edited matter.
 */
final class ToggleClickListener implements View.OnClickListener {
    
    private EditDayMatter activity;
    
    ToggleClickListener(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        if (activity.top.intValue() == 1) {
            EditDayMatter.setTopState(activity.topButton, false);
            activity.top = 0;
        } else {
            EditDayMatter.setTopState(activity.topButton, true);
            activity.top = 1;
        }
    }
}
