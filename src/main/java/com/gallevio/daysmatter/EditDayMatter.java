/*
 * A single screen that serves both new and existing matters, told apart by whether the matter from
 * the Intent has an id. onCreate fills the fields from the matter, giving a blank matter defaults
 * first. Separate listener and handler classes call back into the package-level fields and static
 * helpers here. Saving copies the title, category and pin state into that same matter object
 * before writing it. Deleting goes through a confirmation dialog and then closes the screen.
 */
package com.gallevio.daysmatter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * The screen that adds, edits, pins and deletes a day matter.
 */
public class EditDayMatter extends Activity implements TextView.OnEditorActionListener {
    /**
     * These fields are package-visible so the listener classes, the handler and the tests can
     * reach them. EditScreenTest reads top directly.
     */
    DayMatter dayMatter;
    TextView dateView;
    Integer top;
    ImageButton topButton;
    private EditText titleView;
    private Spinner spinner;
    /**
     * Hiding the keyboard goes through this handler, so it runs from the message queue after the
     * editor callback returns.
     */
    private final EditDayMatterHandler handler = new EditDayMatterHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_day_matter);
        // The starting Intent must carry a non-null DayMatter under "day_matter". The next check
        // calls getId on it straight away.
        dayMatter = (DayMatter) getIntent().getSerializableExtra("day_matter");
        String[] cates = getResources().getStringArray(R.array.category);
        // A new matter arrives blank: it starts today, unpinned, in the first category.
        if (dayMatter.getId() == null) {
            // clear() zeroes every field before the date is set, so the stored value is local
            // midnight. For example, at 15:40 on 5 May the date becomes 5 May 00:00 in the default
            // time zone, and daysUntil then counts whole days from that.
            Calendar now = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            today.clear();
            today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH));
            dayMatter.setDate(today.getTimeInMillis());
            dayMatter.setTop(0);
            dayMatter.setSort(1);
            // The default is the first category string, and the spinner below finds its position
            // by matching this exact string.
            dayMatter.setCategory(cates[0]);
        }
        titleView = (EditText) findViewById(R.id.edit_title);
        titleView.setText(dayMatter.getMatter());
        titleView.setOnEditorActionListener(this);
        dateView = (TextView) findViewById(R.id.edit_date);
        // The date is formatted from a resource pattern. EditScreenTest expects a sample date to
        // read as 2011-03-12.
        dateView.setText(DateFormat.format(getString(R.string.date_format),
                new Date(dayMatter.getDate())));
        dateView.setOnClickListener(new DatePickerClickListener(this));
        spinner = (Spinner) findViewById(R.id.edit_category);
        // The three icons pair with the category array by position, so both must list the
        // categories in the same order.
        spinner.setAdapter(new SpinnerAdapter(this, cates, new int[] {
                R.drawable.cate_jnr, R.drawable.cate_gz, R.drawable.cate_sh}, spinner));
        // The stored category is matched by exact string against the resource array to set the
        // spinner's starting position.
        spinner.setSelection(Arrays.asList(cates).indexOf(dayMatter.getCategory()));
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // The pin state is copied into a field, so the toggle can flip it without touching the
        // matter until saveMatter.
        top = dayMatter.getTop();
        topButton = (ImageButton) findViewById(R.id.edit_top);
        // top must be non-null here. A new matter gets 0 above, and an existing one brings its
        // stored value.
        setTopState(topButton, top.intValue() == 1);
        topButton.setOnClickListener(new ToggleClickListener(this));
        findViewById(R.id.edit_save).setOnClickListener(new SaveAndFinishClickListener(this));
        findViewById(R.id.edit_delete).setOnClickListener(new ActionClickListener(this));
    }

    /**
     * The keyboard's action key on the title field puts the keyboard away.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true when the message was queued, which tells the editor the action was handled.
        return handler.sendEmptyMessage(EditDayMatterHandler.MSG_HIDE_KEYBOARD);
    }

    static void setTopState(ImageButton topButton, boolean on) {
        topButton.setImageResource(on ? R.drawable.top_on : R.drawable.top_off);
    }

    /**
     * Puts the title, chosen category and top state into the matter and saves it. The date is
     * already there from the date picker.
     */
    void saveMatter() {
        dayMatter.setMatter(titleView.getText().toString());
        // The selected position indexes the same resource array that filled the spinner, so the
        // label at that position is what gets stored.
        dayMatter.setCategory(getResources().getStringArray(R.array.category)[spinner.getSelectedItemPosition()]);
        dayMatter.setTop(top);
        DaysDatabase database = new DaysDatabase(this);
        database.openDatabase();
        // New and existing matters both take this path. The matter's id tells the database which
        // one it is.
        database.saveMatter(dayMatter);
        database.closeDatabase();
    }

    static void handleActionClick(EditDayMatter activity) {
        // Nothing is deleted here. Only the positive button leads to handleConfirm, and
        // EditScreenTest shows that cancel leaves the screen open with all rows intact.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.delete_confirm)
                .setPositiveButton(R.string.delete, new EditDayMatterConfirmListener(activity))
                .setNegativeButton(R.string.cancel, new CancelDialogListener(activity))
                .show();
    }

    static void handleConfirm(EditDayMatter activity) {
        DaysDatabase database = new DaysDatabase(activity);
        database.openDatabase();
        database.deleteMatter(String.valueOf(activity.dayMatter.getId()));
        database.closeDatabase();
        // Finishing after the delete returns to the screen that opened this one, because the
        // deleted matter can no longer be edited.
        activity.finish();
    }

    static void hideKeyboard(EditDayMatter activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The title field's window token identifies the window whose keyboard is hidden. Flag 0
        // hides it whether or not it was shown explicitly.
        imm.hideSoftInputFromWindow(activity.titleView.getWindowToken(), 0);
    }
}
