/*
 * Shows a fixed layout of instructions for adding the widget and has no other behaviour.
 */
package com.gallevio.daysmatter;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells how to add the widget to the home screen.
 */
public class WidgetGuide extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_guide);
    }
}
