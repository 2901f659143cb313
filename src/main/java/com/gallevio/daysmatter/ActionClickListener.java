/*
 * Forwards each click of its view to the static EditDayMatter.handleActionClick, passing the
 * activity given at construction.
 */
package com.gallevio.daysmatter;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {
        
    private EditDayMatter activity;
    
    ActionClickListener(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        EditDayMatter.handleActionClick(activity);
    }
}
