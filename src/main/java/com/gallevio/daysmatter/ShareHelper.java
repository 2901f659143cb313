/*
 * Builds plain-text ACTION_SEND intents from string resources and launches each through a chooser
 * titled with mailSelect, so the user picks the sending app.
 */
package com.gallevio.daysmatter;

import android.app.Activity;
import android.content.Intent;

/**
 * This class responsible for sending feedback message and share app.
 */
public final class ShareHelper {

    /**
     * Supplies the string resources and starts the chooser; it must be a live activity when either
     * method runs.
     */
    private Activity activity;
    
    public ShareHelper(Activity activity) {
        this.activity = activity;
    }
    
    //app shared function
    public final void shareApp()
    {
       // The share text and subject come from resources and no recipient is set, so any app that
       // accepts plain text can receive it.
       Intent mail = new Intent(Intent.ACTION_SEND); 
       mail.setType("text/plain"); 
       mail.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.Text)); 
       mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject));
       activity.startActivity(Intent.createChooser(mail, activity.getResources().getString(R.string.mailSelect))); 
    }
    
    //email to us for feedback 
    public final void sendFeedback() {
        final Intent mail = new Intent(Intent.ACTION_SEND);
        mail.setType("text/plain");
        // EXTRA_EMAIL expects a String array of recipients, so the single feedback address is
        // wrapped in one.
        final String[] emailAddress = new String[]{activity.getString(R.string.mailAddress)};
        mail.putExtra(Intent.EXTRA_EMAIL, emailAddress);
        mail.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.feedback));
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject));
        activity.startActivity(Intent.createChooser(mail, activity.getResources().getString(R.string.mailSelect))); 
    }
}
