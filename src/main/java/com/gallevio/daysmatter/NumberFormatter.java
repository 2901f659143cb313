/*
 * A single-method contract that turns the picker's int into the text shown in its field.
 */
package com.gallevio.daysmatter;

/**
 * Formats the value shown by the number picker.
 */
interface NumberFormatter {
    String format(int value);
}
