package com.gallevio.daysmatter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * This filter will constrain edited text to valid input for the number picker.
 */
final class NumberPickerInputFilter implements InputFilter {
    
    private NumberPicker picker;
    
    NumberPickerInputFilter(NumberPicker picker) {
        super();
        this.picker = picker;
    }
  
    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        // Use the displayed values: accept the change only if the resulting
        // text is a prefix of one of them.
        if (picker.displayedValues != null) {
            String str = String.valueOf(source.subSequence(start, end));
            // The text as it would read after the edit: dest before dstart, then the insert, then
            // dest after dend.
            String val = (String.valueOf(dest.subSequence(0, dstart)) + str
                            + dest.subSequence(dend, dest.length())).toLowerCase();
            
            // Case-insensitive prefix match: with "Jan" shown, "j" and "ja" pass, and "jx" is
            // rejected by returning empty.
            for (String value : picker.displayedValues) {
                if (value.toLowerCase().startsWith(val)) {
                    return str;
                }
            }
            return "";
        }
    
        // Only use the format
        return picker.numberInputFilter.filter(source, start, end, dest, dstart, dend);
    }
}
