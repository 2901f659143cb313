/*
 * Drives the edit screen end to end through the main screen, using the Phone helpers for taps,
 * dialogs and navigation. save fills the title, optionally the date, and the category, then saves
 * and goes back. Each test checks the resulting main-list rows and the board. They start from the
 * three sample matters in the order New year, Released, Valentine's Day.
 */
package com.gallevio.daysmatter;

import static com.gallevio.daysmatter.Phone.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditScreenTest {

    /** Fills in the open edit screen and saves it. */
    private static void save(daysmatter main, EditDayMatter edit, String title, LocalDate date, int category) {
        ((EditText) edit.findViewById(R.id.edit_title)).setText(title);
        // A null date leaves the matter's own date. DatePickerDialog months are zero-based, so
        // March, which is 3 in LocalDate, is passed as 2.
        if (date != null) {
            tap(edit, R.id.edit_date);
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(
                    date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
            press(DialogInterface.BUTTON_POSITIVE);
        }
        ((Spinner) edit.findViewById(R.id.edit_category)).setSelection(category, false);
        // Lets queued UI work finish before the save tap.
        idle();
        tap(edit, R.id.edit_save);
        back(main, edit);
    }

    private static EditDayMatter openRow(daysmatter main, int row) {
        // The row index follows the main list's order, so 0 opens the pinned New year and 1 opens
        // Released.
        main.listView.performItemClick(null, row, 0);
        return next(main, EditDayMatter.class);
    }

    @Test
    public void newMattersAreListedUnderAllAndTheirCategory() {
        daysmatter main = startMain();
        tap(main, R.id.newBtn);
        save(main, next(main, EditDayMatter.class), "Trip", LocalDate.now().plusDays(5), 1);
        tap(main, R.id.newBtn);
        save(main, next(main, EditDayMatter.class), "Move", LocalDate.now().minusDays(3), 1);
        // containsAll is used because the All list also holds the samples.
        assertTrue(rows(main).containsAll(Arrays.asList("Until Trip, days left 5", "Move, days since 3")));
        tap(main, R.id.gzBtn);
        // The Work list holds only the two new matters, with the past one listed before the future
        // one.
        assertEquals(Arrays.asList("Move, days since 3", "Until Trip, days left 5"), rows(main));
    }

    @Test
    public void editingARowUpdatesIt() {
        daysmatter main = startMain();
        EditDayMatter edit = openRow(main, 1);
        assertEquals("Released", text(edit, R.id.edit_title));
        assertEquals("2011-03-12", text(edit, R.id.edit_date));
        assertEquals(0, ((Spinner) edit.findViewById(R.id.edit_category)).getSelectedItemPosition());
        // Released is not pinned, so top starts at 0.
        assertEquals(Integer.valueOf(0), edit.top);
        // The keyboard's action key on the title puts the keyboard away.
        InputMethodManager keyboard = edit.getSystemService(InputMethodManager.class);
        EditText title = (EditText) edit.findViewById(R.id.edit_title);
        keyboard.showSoftInput(title, 0);
        // The action reaches onEditorAction, which only queues the hide, so idle must run it
        // before the check.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        save(main, edit, "Launch", LocalDate.now().plusDays(2), 2);
        // The count stays at three, because editing replaces the row rather than adding one.
        assertEquals(3, rows(main).size());
        assertTrue(rows(main).contains("Until Launch, days left 2"));
        assertFalse(rows(main).toString().contains("Released"));
    }

    @Test
    public void pinningMovesTheBoard() {
        daysmatter main = startMain();
        EditDayMatter edit = openRow(main, 2);
        tap(edit, R.id.edit_top);
        // A null date keeps Valentine's Day's own date, so only the pin changes.
        save(main, edit, "Valentine's Day", null, 0);
        assertEquals("Valentine's Day, days since", text(main, R.id.board_matter));
        assertTrue(rows(main).get(0).startsWith("Valentine's Day"));
        // The earlier pinned matter is no longer pinned.
        assertEquals(Integer.valueOf(0), openRow(main, 1).top);
    }

    @Test
    public void deleteAsksFirst() {
        daysmatter main = startMain();
        EditDayMatter edit = openRow(main, 0);
        tap(edit, R.id.edit_delete);
        // Cancelling leaves the screen open and the list unchanged.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(edit.isFinishing());
        assertEquals(3, rows(main).size());

        tap(edit, R.id.edit_delete);
        press(DialogInterface.BUTTON_POSITIVE);
        back(main, edit);
        assertEquals(2, rows(main).size());
        assertFalse(rows(main).toString().contains("New year"));
        // With the pinned New year deleted, the board shows Released.
        assertEquals("Released, days since", text(main, R.id.board_matter));
    }
}
