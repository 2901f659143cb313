package com.gallevio.daysmatter;

import android.view.View;

/**
 * Saves the edited matter and then finishes the activity.
 */
final class SaveAndFinishClickListener implements View.OnClickListener {
    
    private EditDayMatter activity;
    
    SaveAndFinishClickListener(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // Saving first stores the edits before the activity goes away.
        activity.saveMatter();
        activity.finish();
    }

}
