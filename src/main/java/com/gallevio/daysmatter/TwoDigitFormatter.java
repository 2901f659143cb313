/*
 * Zero-pads values to at least two digits with %02d, so 7 gives "07" and 123 stays "123".
 */
package com.gallevio.daysmatter;

import java.util.Formatter;

/**
 * Format number as a string which has two digits.
 */
final class TwoDigitFormatter implements NumberFormatter {
    
    private StringBuilder builder = new StringBuilder();
    private Formatter formatter = new Formatter(builder);
    private Object[] args = new Object[1];
    
    TwoDigitFormatter() {
    }
    
    @Override
    public final String format(int value) {
        args[0] = value;
        // Clearing the shared builder first stops the previous result from prefixing the new one.
        builder.delete(0, builder.length());
        formatter.format("%02d", args);
        return formatter.toString();
    }

}
