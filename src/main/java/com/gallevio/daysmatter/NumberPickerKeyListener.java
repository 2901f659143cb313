/*
 * Limits typed input in a NumberPicker's text field to the picker's digit characters and rejects
 * any edit whose resulting text parses above the picker's maxValue.
 */
package com.gallevio.daysmatter;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

/**
 * Keyboard listener, used to verify the legality of the number inputed in the edit text.
 *
 */
final class NumberPickerKeyListener extends NumberKeyListener {
	private NumberPicker picker;
	
    NumberPickerKeyListener(NumberPicker picker) {
    	this.picker = picker;
    }

    @Override
    protected final char[] getAcceptedChars() {
        return NumberPicker.digitChars;
    }
    
    @Override
    public final int getInputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }
    
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, 
    								 Spanned dest, int dstart, int dend) {
    	// super.filter returns null when it keeps the source unchanged, so null is replaced with
    	// the inserted range before checking.
    	CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
    	if (filtered == null) {
    		filtered = source.subSequence(start, end);
    	}
    	// Builds the text as it would read after the edit; for example dest 12 with 3 typed at the
    	// end gives 123, which is then compared with maxValue.
    	String result = String.valueOf(dest.subSequence(0, dstart)) + filtered
    					+ dest.subSequence(dend, dest.length());
    	// An empty result, such as deleting every digit, is accepted without being parsed.
    	if ("".equals(result)) {
    		return result;
    	}
    	// 判断是否不合法
    	if (picker.parseNumber(result) > picker.maxValue) {
    		// Returning an empty string discards the inserted text, so the field keeps its
    		// previous value.
    		return "";
    	}
        return filtered;
    }
}
