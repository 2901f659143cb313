package com.gallevio.daysmatter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Use NumberPicker in a dialog window.
 *
 */
public final class NumberPickerDialog extends AlertDialog {

    /**
     * The listener provided for notifying the caller when a number confirmed.
     */
    OnNumberSetListener listener;
    
    /**
     * The number picker shown in the dialog.
     */
    NumberPicker picker;
    
    /**
     * Initialize the dialog so it can be displayed.
     * 
     * @param context the context
     * @param l the listener
     * @param number the initial number
     */
    protected NumberPickerDialog(Context context, OnNumberSetListener l,
            int number) {
        super(context);
        listener = l;  
        setTitle(R.string.number_input_title);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; setView attaches it to the dialog.
        View view = inflater.inflate(R.layout.number_picker_dialog, null);
        picker = (NumberPicker) view.findViewById(R.id.number_picker);
        picker.setCurrent(number);
        setView(view);
        // setButton is the confirm button and setButton2 the cancel button.
        setButton(context.getString(R.string.set), new SetNumberClickListener(this));
        setButton2(context.getString(R.string.cancel), new CancelNumberClickListener(this));       
    }

    /**
     * Commits the picker's input and passes the current number to the listener.
     */
    static void notifyNumberSet(NumberPickerDialog dialog) {
        // Committing first makes text typed but not yet applied count toward the reported number.
        dialog.picker.commitInput();
        dialog.listener.onNumberSet(dialog.picker.getCurrent());
    }
}
