/*
 * A compound view inflated from R.layout.number_picker and driven entirely by its own listeners.
 * Every step first commits whatever is typed, then moves current through changeCurrent, which
 * wraps the value and redraws the field. A long press posts a repeating runnable that reads the
 * increment and decrement flags. onTouch clears those flags when the finger lifts, which ends the
 * stepping. The handler, the flags and speed are package-visible so the runnable and the input
 * filters can reach them.
 */
package com.gallevio.daysmatter;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A number between minValue and maxValue, stepped with a + and a - button and typed in a
 * text field. A tap steps once; a long press keeps stepping until released. Stepping past
 * either end wraps around.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener {
    static final char[] digitChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
    final Handler handler = new Handler();
    final InputFilter numberInputFilter = new NumberPickerKeyListener(this);
    /**
     * Every value shown passes through this formatter, both after stepping and after typed input.
     */
    private final NumberFormatter formatter = new TwoDigitFormatter();
    private final RepeatRunnable repeater = new RepeatRunnable(this);
    private final View incrementButton;
    private final EditText text;
    /** Labels shown in place of the numbers; none are given, so the numbers show. */
    String[] displayedValues;
    /**
     * The range is inclusive at both ends, and changeCurrent wraps between these two bounds.
     */
    int minValue = 0;
    int maxValue = 99;
    int current;
    /** Milliseconds between steps while a button is held. */
    long speed = 300;
    boolean increment;
    boolean decrement;

    /**
     * The only constructor takes attributes, so the picker is created from layout XML.
     */
    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
        incrementButton = findViewById(R.id.increment);
        View decrementButton = findViewById(R.id.decrement);
        // Both buttons share these listeners. onClick tells them apart by comparing with
        // incrementButton, so decrementButton need not be kept.
        for (View button : new View[] {incrementButton, decrementButton}) {
            button.setOnClickListener(this);
            button.setOnLongClickListener(this);
            button.setOnTouchListener(this);
        }
        text = (EditText) findViewById(R.id.number_input);
        // setFilters replaces any filters the layout gave the field with this one.
        text.setFilters(new InputFilter[] {new NumberPickerInputFilter(this)});
        text.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // Shows the starting 0 through the formatter before any setCurrent call.
        updateView();
    }

    public void setCurrent(int current) {
        // Unlike changeCurrent, this takes the value as given and does not wrap it into range.
        this.current = current;
        updateView();
    }

    public int getCurrent() {
        return current;
    }

    /** Takes the typed text as the current number; empty text shows the current one again. */
    void commitInput() {
        String str = text.getText().toString();
        // Empty text cannot be parsed, so the field simply shows current again.
        if (str.length() == 0) {
            updateView();
        } else {
            // Committing before each step makes typed text the base. For example, typing 7 and
            // then tapping + gives 8.
            changeCurrent(parseNumber(str));
        }
    }

    int parseNumber(String str) {
        return Integer.parseInt(str);
    }

    void changeCurrent(int value) {
        // Wrapping jumps to the far end rather than carrying the overflow. With range 0..99, 99+1
        // becomes 0, 0-1 becomes 99, and a typed 105 also becomes 0.
        if (value > maxValue) {
            value = minValue;
        } else if (value < minValue) {
            value = maxValue;
        }
        current = value;
        updateView();
    }

    private void updateView() {
        text.setText(formatter.format(current));
        // Moves the cursor to the end of the text, so further typing appends.
        text.setSelection(text.getText().length());
    }

    @Override
    public void onClick(View v) {
        // The typed value is committed first, so the step starts from what the user typed.
        commitInput();
        changeCurrent(v == incrementButton ? current + 1 : current - 1);
    }

    @Override
    public boolean onLongClick(View v) {
        commitInput();
        // Exactly one flag is true while a button is held, and it tells the repeater which way to
        // step.
        increment = v == incrementButton;
        decrement = !increment;
        handler.post(repeater);
        // Returning true consumes the long press, so onClick does not also fire on release.
        return true;
    }

    /** Releasing a held button stops the stepping. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            increment = false;
            decrement = false;
        }
        // Returning false leaves the touch to the button itself, so its click and long-click
        // handling keep working.
        return false;
    }
}
