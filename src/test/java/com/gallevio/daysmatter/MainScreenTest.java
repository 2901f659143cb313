/*
 * Checks the main screen against the three samples of a fresh install. It also checks the category
 * buttons' list, label, colour, offset and click sound, and runs without the sound player. Two
 * further checks are whole-day counting under daylight saving and the upgrade of a hand-built
 * version-1 database. Expected day counts are computed from today's date, so the tests hold on any
 * run date.
 */
package com.gallevio.daysmatter;

import static com.gallevio.daysmatter.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Whole days from the given date to today, matching what the board and rows show for past
     * dates.
     */
    private static long daysSince(int year, int month, int day) {
        return ChronoUnit.DAYS.between(LocalDate.of(year, month, day), LocalDate.now());
    }

    @Test
    public void freshInstallShowsPinnedSampleAndAllSamples() {
        daysmatter main = startMain();
        assertEquals(String.valueOf(daysSince(2011, 12, 24)), text(main, R.id.board_days));
        assertEquals("New year, days since", text(main, R.id.board_matter));
        assertEquals("Date: 2011-12-24", text(main, R.id.board_matter_date));
        // The reminder icon is hidden because a fresh install has the reminder off.
        assertEquals(View.GONE, main.findViewById(R.id.reminder_pic).getVisibility());
        assertEquals(Arrays.asList("New year, days since " + daysSince(2011, 12, 24),
                "Released, days since " + daysSince(2011, 3, 12),
                "Valentine's Day, days since " + daysSince(2011, 2, 14)), rows(main));
        // The ad view must be the first child of the logo layout.
        assertTrue(((LinearLayout) main.findViewById(R.id.logo_lo)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void categoryButtonsSwitchTheListOnce() {
        daysmatter main = startMain();
        // The unselected offset of a category button. A selected button sits 12 less than this.
        int base = margin(main, R.id.gzBtn);
        tap(main, R.id.gzBtn);
        assertTrue(rows(main).isEmpty());
        assertEquals("Work", text(main, R.id.cate_text));
        assertEquals(Color.rgb(90, 145, 28), ((TextView) main.findViewById(R.id.cate_text)).getCurrentTextColor());
        // The selected button moves 12 and the previously selected All button returns to base.
        assertEquals(base - 12, margin(main, R.id.gzBtn));
        assertEquals(base, margin(main, R.id.allCateBtn));
        assertTrue(main.player.isPlaying());

        // Pausing first proves that the next tap starts the sound again, since a sound already
        // playing is never restarted.
        main.player.pause();
        tap(main, R.id.jnrBtn);
        assertEquals(3, rows(main).size());
        assertEquals("Personal", text(main, R.id.cate_text));
        assertEquals(base - 12, margin(main, R.id.jnrBtn));
        assertEquals(base, margin(main, R.id.gzBtn));
        assertTrue(main.player.isPlaying());

        // The selected button again: no sound is posted, nothing moves.
        main.findViewById(R.id.jnrBtn).performClick();
        // An idle looper shows that no sound message was posted for a repeat tap.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(base - 12, margin(main, R.id.jnrBtn));
    }

    @Test
    public void withoutTheSoundPlayerCategoriesSwitchAndTheScreenCloses() {
        // The screen is built without startMain, so player stays null. The category tap and
        // destroy must still work without it.
        ActivityController<daysmatter> screen = Robolectric.buildActivity(daysmatter.class).setup();
        assertNull(screen.get().player);
        tap(screen.get(), R.id.gzBtn);
        assertEquals("Work", text(screen.get(), R.id.cate_text));
        screen.destroy();
    }

    @Test
    public void countsWholeLocalDaysAcrossDaylightSaving() {
        TimeZone given = TimeZone.getDefault();
        // New York observes daylight saving, so some local days last 23 or 25 hours and dividing
        // milliseconds by a fixed day length would miss by one. The loop covers 801 days, crossing
        // several shifts in both directions.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            for (int days = -400; days <= 400; days++) {
                ZonedDateTime midnight = LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault());
                // Local midnight on the day that is days away must count as exactly days.
                assertEquals(Long.valueOf(days), DaysUtils.daysUntil(midnight.toInstant().toEpochMilli()));
            }
        } finally {
            // Restoring the default zone keeps other tests unaffected.
            TimeZone.setDefault(given);
        }
    }

    private static int margin(daysmatter main, int id) {
        return ((RelativeLayout.LayoutParams) main.findViewById(id).getLayoutParams()).leftMargin;
    }

    @Test
    public void versionOneDatabaseKeepsMarkMattersUnderPersonal() {
        // A version-1 table is written by hand before the app opens the database, so startMain
        // goes through the upgrade.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("days_matters"), null);
        db.execSQL("create table days_matters (_id integer primary key autoincrement,matter text not null,"
                + "matter_date integer not null,matter_cate text not null,matter_top integer not null,"
                + "matter_sort integer not null,matter_remarks text)");
        // A pinned matter in the category 'Mark' must appear under Personal after the upgrade.
        db.execSQL("insert into days_matters values (1, 'Old', 0, 'Mark', 1, 1, '')");
        db.setVersion(1);
        db.close();

        daysmatter main = startMain();
        tap(main, R.id.jnrBtn);
        assertEquals(1, rows(main).size());
        assertTrue(rows(main).get(0).startsWith("Old"));
        DaysDatabase database = new DaysDatabase(main);
        database.openDatabase();
        // The upgrade stores no alarm setting, so a new one with a null id comes back.
        assertNull(database.getAlarmSetting().getId());
        database.closeDatabase();
    }
}
