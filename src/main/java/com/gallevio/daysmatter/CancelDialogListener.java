/*
 * Dialog button listener that cancels the dialog whose button was pressed, whatever button index
 * arrives in which.
 */
package com.gallevio.daysmatter;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    
    private EditDayMatter activity;
    
    CancelDialogListener(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
