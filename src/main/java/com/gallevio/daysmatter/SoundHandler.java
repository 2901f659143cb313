/*
 * Plays the main screen's click sound from the message queue, reading daysmatter's player each
 * time. When the player is null the message does nothing, which lets categories still switch
 * without sound.
 */
package com.gallevio.daysmatter;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that plays the sound effect of the main screen.
 *
 */
final class SoundHandler extends Handler {
    private daysmatter activity;
    
	SoundHandler(daysmatter main) {
		activity = main;
	}
    
    @Override
    public final void handleMessage(Message msg) {
    	// Only message 1 is handled. A sound already playing is not restarted, so quick clicks do
    	// not overlap.
    	switch (msg.what) {
    	case 1:
    		if (activity.player != null && !activity.player.isPlaying()) {
    			activity.player.start();
    		}
    		break;
    	}
    }
}
