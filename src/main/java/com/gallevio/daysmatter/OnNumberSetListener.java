package com.gallevio.daysmatter;

/**
 * Interface definition for a callback when selected a number in number picker.
 */
public interface OnNumberSetListener {
    
    /**
     * Called with the picker's current value after its input is committed.
     */
    void onNumberSet(int number);

}
