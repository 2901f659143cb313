/*
 * Refreshes the 1x1 widget whenever the system asks, handing the work to DaysUtils.updateWidget
 * with false. The ids passed in are not forwarded.
 */
package com.gallevio.daysmatter;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The 1x1 home-screen widget showing the board matter's day count.
 */
public class DaysWidget1x1 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DaysUtils.updateWidget(context, appWidgetManager, false);
    }
}
