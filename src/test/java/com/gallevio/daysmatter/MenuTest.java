/*
 * Opens the settings menu from the main screen and checks its four rows and the reminder status.
 * It checks that turning the reminder on and saving redraws the status as On. It also checks that
 * each row opens the guide, the feedback mail chooser or the credits dialog, and that sharing the
 * app fills its chooser.
 */
package com.gallevio.daysmatter;

import static com.gallevio.daysmatter.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static String row(MenuList menu, int position, int id) {
        ListView list = menu.getListView();
        // Builds a fresh row view from the adapter for any position, independent of what is
        // currently laid out.
        View row = list.getAdapter().getView(position, null, list);
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    @Test
    public void menuShowsFourRowsAndTheReminderStatus() {
        daysmatter main = startMain();
        tap(main, R.id.setupBtn);
        MenuList menu = next(main, MenuList.class);
        assertEquals(4, menu.getListView().getCount());
        assertEquals("Widget guide", row(menu, 0, R.id.menu_title));
        assertEquals("Write to us", row(menu, 2, R.id.menu_detail));
        // A fresh install has the reminder off.
        assertEquals("Off", row(menu, 1, R.id.alarm_status));

        menu.getListView().performItemClick(null, 1, 1);
        ReminderSettings settings = next(menu, ReminderSettings.class);
        // Tapping the row toggles the check box, and Done saves the setting and returns a result.
        tap(settings, R.id.reminder_on_row);
        tap(settings, R.id.reminder_done);
        back(menu, settings);
        // getChildAt reads the row actually shown after onActivityResult redrew the list, which a
        // freshly built view would not prove.
        View shown = menu.getListView().getChildAt(1);
        assertEquals("On", ((TextView) shown.findViewById(R.id.alarm_status)).getText().toString());
    }

    @Test
    public void menuItemsOpenGuideMailAndCredits() {
        MenuList menu = next(tapped(startMain()), MenuList.class);
        menu.getListView().performItemClick(null, 0, 0);
        WidgetGuide guide = next(menu, WidgetGuide.class);
        assertTrue(text(guide, R.id.widget_guide).startsWith("To add the widget"));

        menu.getListView().performItemClick(null, 2, 2);
        // The mail Intent is wrapped as EXTRA_INTENT inside a chooser, and the inner Intent
        // carries the type, recipient and subject.
        Intent mail = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[] {"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Day Counter", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        menu.getListView().performItemClick(null, 3, 3);
        assertEquals(menu.getString(R.string.credits),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // shareApp is called directly, since no menu row leads to it.
        new ShareHelper(menu).shareApp();
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(menu.getString(R.string.Text), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Day Counter", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    private static daysmatter tapped(daysmatter main) {
        tap(main, R.id.setupBtn);
        return main;
    }
}
