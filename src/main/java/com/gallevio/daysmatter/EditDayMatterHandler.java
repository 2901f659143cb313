package com.gallevio.daysmatter;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages posted to the main thread of EditDayMatter.
 */
final class EditDayMatterHandler extends Handler {
    
    public static final int MSG_RESET_AUTO_HIDE_TIMEOUT = 1;

    private EditDayMatter activity;
    
    EditDayMatterHandler(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // Only MSG_RESET_AUTO_HIDE_TIMEOUT acts, by hiding; other codes are ignored.
        switch (msg.what) {
            case MSG_RESET_AUTO_HIDE_TIMEOUT:
                EditDayMatter.hide(activity);
                break;
            default:
                break;
        }
    }
}
