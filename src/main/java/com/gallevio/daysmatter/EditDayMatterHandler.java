package com.gallevio.daysmatter;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages posted to the main thread of EditDayMatter.
 */
final class EditDayMatterHandler extends Handler {
    
    public static final int MSG_HIDE_KEYBOARD = 1;

    private EditDayMatter activity;
    
    EditDayMatterHandler(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // Only MSG_HIDE_KEYBOARD acts, by hiding the keyboard; other codes are ignored.
        switch (msg.what) {
            case MSG_HIDE_KEYBOARD:
                EditDayMatter.hideKeyboard(activity);
                break;
            default:
                break;
        }
    }
}
