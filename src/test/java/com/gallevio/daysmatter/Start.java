/*
 * Builds the launcher activity under Robolectric and prints what the main screen shows: the
 * board's days, matter and date, whether the reminder icon is visible, the category and each list
 * row as "label days". main runs the single show method through JUnitCore, so the Robolectric
 * runner is used without a build tool.
 */
package com.gallevio.daysmatter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: builds the launcher activity under Robolectric, which plays the phone here, and
 * prints what its screen shows. Not a test (mvn test does not run it); the README's start
 * command runs its main.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The exit status is 0 when show completes and 1 when it throws, so a script can tell a
        // failed start.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() {
        // The phone's decoder knows the sound effect.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        daysmatter main = Robolectric.buildActivity(daysmatter.class).setup().get();
        System.out.println("Board: " + text(main, R.id.board_days) + " | "
                + text(main, R.id.board_matter) + " | " + text(main, R.id.board_matter_date)
                + " | reminder icon " + (main.findViewById(R.id.reminder_pic).getVisibility()
                == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("Category: " + text(main, R.id.cate_text));
        ListView list = main.listView;
        // getCount is 0 when there is no adapter, so an empty list prints only the header lines.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.list_matter)).getText()
                    + " " + ((TextView) row.findViewById(R.id.list_days)).getText());
        }
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    private static CharSequence text(daysmatter main, int id) {
        return ((TextView) main.findViewById(id)).getText();
    }
}
