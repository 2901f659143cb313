/*
 * Each run steps the picker's current value by one and posts itself again after picker.speed
 * milliseconds. Increment wins if both flags are set, and once both are false it stops
 * rescheduling.
 */
package com.gallevio.daysmatter;

/**
 * Keeps incrementing or decrementing the number picker's value while
 * repeating is active.
 */
final class RepeatRunnable implements Runnable {
    
    private NumberPicker picker;
    
    RepeatRunnable(NumberPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void run() {
        if (picker.increment) {
            picker.changeCurrent(picker.current + 1);
            picker.handler.postDelayed(this, picker.speed);
        } else if (picker.decrement) {
            picker.changeCurrent(picker.current - 1);
            picker.handler.postDelayed(this, picker.speed);
        }
    }
}
