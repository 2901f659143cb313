/*
 * Refreshes the larger home-screen widget whenever the system asks, handing all the work to
 * DaysUtils.updateWidget with true. The widget ids passed in are not forwarded.
 */
package com.gallevio.daysmatter;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/**
 * The 2x2 home-screen widget showing the board matter.
 */
public class DaysWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        DaysUtils.updateWidget(context, appWidgetManager, true);
    }
}
