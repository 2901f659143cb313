/*
 * Wires the picker dialog's cancel button to the NumberPickerDialog it was built for, cancelling
 * that stored dialog rather than the interface passed in.
 */
package com.gallevio.daysmatter;

import android.content.DialogInterface;

/**
 * The number picker dialog's cancel button.
 */
final class CancelNumberClickListener implements DialogInterface.OnClickListener {
    private NumberPickerDialog dialog;

    CancelNumberClickListener(NumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        dialog.cancel();
    }
}
