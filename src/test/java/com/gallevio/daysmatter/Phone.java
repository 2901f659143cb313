/*
 * Acts out a user under Robolectric: it starts the launcher activity, taps views, presses dialog
 * buttons, opens the screens those taps started and returns from them. Each action ends with idle,
 * so posted work, dialogs and results have run before the test reads the screen. next and back
 * work as a pair: next builds the activity the last tap asked for, and back hands the finished
 * child's result code to its parent.
 */
package com.gallevio.daysmatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the phone, for the tests. */
final class Phone {
    private Phone() {
    }

    /** Starts the app from its launcher icon. */
    static daysmatter startMain() {
        // Robolectric's MediaPlayer needs media info for each data source, so every source here
        // reports a 100 ms duration and no preparation delay. The main screen can then load its
        // sound.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        return Robolectric.buildActivity(daysmatter.class).setup().get();
    }

    /** Opens the screen that the last tap on {@code from} started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the next started intent uses it up, so each call to next needs a new start. If
        // nothing was started, the intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Returns from the closed screen {@code child} to {@code from}, which started it. */
    static void back(Activity from, Activity child) {
        // The child must already have finished itself, as the Done or Back tap does. Only its
        // result code is passed on, with null data.
        assertEquals(true, child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), null);
        idle();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Presses a button of the dialog on top. */
    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    static void idle() {
        // This runs only the tasks that are due now. Delayed posts, such as repeats on a held
        // button, need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Each row of the main list as "label days". */
    static List<String> rows(daysmatter main) {
        ListView list = main.listView;
        List<String> rows = new ArrayList<>();
        // The adapter is checked on every pass, so a list with no adapter gives an empty result.
        for (int i = 0; list.getAdapter() != null && i < list.getCount(); i++) {
            // Passing null for the old row view makes the adapter inflate a fresh row each time.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.list_matter)).getText() + " "
                    + ((TextView) row.findViewById(R.id.list_days)).getText());
        }
        return rows;
    }
}
