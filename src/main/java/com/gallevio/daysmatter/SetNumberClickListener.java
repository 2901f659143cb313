/*
 * Wires the picker dialog's confirm button to NumberPickerDialog.notifyNumberSet for the dialog it
 * was built with.
 */
package com.gallevio.daysmatter;

import android.content.DialogInterface;

/**
 * The number picker dialog's confirm button.
 */
final class SetNumberClickListener implements DialogInterface.OnClickListener {
    private NumberPickerDialog dialog;

    SetNumberClickListener(NumberPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        // The static helper is passed the stored dialog rather than the interface handed to
        // onClick.
        NumberPickerDialog.notifyNumberSet(dialog);
    }
}
