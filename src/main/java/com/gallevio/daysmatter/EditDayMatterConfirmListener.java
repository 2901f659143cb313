package com.gallevio.daysmatter;

import android.content.DialogInterface;

/**
 * The listener for receiving the event that user confirmed the dialog.
 */
final class EditDayMatterConfirmListener implements DialogInterface.OnClickListener {
    
    private EditDayMatter activity;

    EditDayMatterConfirmListener(EditDayMatter activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Runs the activity's confirm step whichever button was pressed.
        EditDayMatter.handleConfirm(activity);
    }
}
