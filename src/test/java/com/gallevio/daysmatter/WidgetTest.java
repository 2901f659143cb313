/*
 * Checks the two home screen widgets by standing in for the home screen side of AppWidgetManager.
 * update swaps the manager's service for a proxy that records the RemoteViews each provider sends.
 * It then broadcasts an update for widget id 1 and inflates the recorded views into a real view
 * tree for reading. The tests compare the shown texts with the app's own pinned matter and check
 * that an emptied database leaves every field blank.
 */
package com.gallevio.daysmatter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.internal.appwidget.IAppWidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, RemoteViews> shown = new HashMap<>();

    /** The home screen asks the provider for an update; returns what it then shows. */
    private View update(Class<? extends AppWidgetProvider> widget) {
        // The proxy keeps only updateAppWidgetProvider calls and answers every other service call
        // with null.
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The home screen's side of AppWidgetManager: it keeps the views sent for a provider.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(
                IAppWidgetService.class.getClassLoader(), new Class<?>[] {IAppWidgetService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("updateAppWidgetProvider")) {
                        // Views are keyed by provider class name, so a later update for the same
                        // provider replaces the earlier one.
                        shown.put(((ComponentName) args[0]).getClassName(), (RemoteViews) args[1]);
                    }
                    return null;
                }));
        // The intent is explicit, so only this provider receives the update, for the single widget
        // id 1.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, widget)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1}));
        shadowOf(Looper.getMainLooper()).idle();
        // apply inflates the recorded RemoteViews into a FrameLayout parent. If the provider sent
        // nothing, get returns null and this throws.
        return shown.get(widget.getName()).apply(app, new FrameLayout(app));
    }

    private static String text(View widget, int id) {
        return String.valueOf(((TextView) widget.findViewById(id)).getText());
    }

    @Test
    public void widgetsShowThePinnedMatterAndOpenTheApp() {
        // The expected count is the whole days from 2011-12-24 to today, worked out the same way
        // the widget shows it.
        String days = String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2011, 12, 24), LocalDate.now()));
        View big = update(DaysWidget.class);
        assertEquals("Days since", text(big, R.id.widget_title));
        assertEquals(days, text(big, R.id.widget_days));
        assertEquals("2011-12-24", text(big, R.id.widget_date));
        assertEquals("New year", text(big, R.id.widget_event));
        View small = update(DaysWidget1x1.class);
        assertEquals("Days since", text(small, R.id.widget_title));
        assertEquals(days, text(small, R.id.widget_days));

        // Clicking the layout fires the click intent the widget set, which must start the main
        // activity.
        small.findViewById(R.id.widget_layout).performClick();
        assertEquals(daysmatter.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoMattersTheWidgetIsEmpty() {
        DaysDatabase database = new DaysDatabase(app);
        database.openDatabase();
        // Every matter the query returns is deleted by id, so the provider has nothing to show.
        for (DayMatter dm : database.queryMatters(null)) {
            database.deleteMatter(String.valueOf(dm.getId()));
        }
        database.closeDatabase();
        View big = update(DaysWidget.class);
        for (int id : new int[] {R.id.widget_title, R.id.widget_days, R.id.widget_date, R.id.widget_event}) {
            // Each of the four fields must be the empty string, not left unset.
            assertEquals("", text(big, id));
        }
    }
}
