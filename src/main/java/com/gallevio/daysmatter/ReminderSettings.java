/*
 * Loads the saved reminder setting once in onCreate and edits it in memory. The check boxes are
 * read only when Done is pressed. Done writes the setting, reschedules the alarm and returns
 * RESULT_OK. Separate listener classes call the static handlers here with this activity. They rely
 * on the package-visible fields.
 */
package com.gallevio.daysmatter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The reminder settings: on or off, the time, the days in advance and vibration.
 */
public class ReminderSettings extends Activity implements OnNumberSetListener {
    /**
     * These fields are package-visible so the listener classes and static handlers can reach them.
     */
    AlarmSetting alarmSetting;
    View timeButton;
    TextView timeText;
    CheckBox clickTarget;
    private TextView advancedText;
    private CheckBox vibrateBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_settings);
        DaysDatabase database = new DaysDatabase(this);
        database.openDatabase();
        // When no setting is saved, the returned object has a null id and keeps AlarmSetting's
        // defaults, so the screen shows those.
        alarmSetting = database.getAlarmSetting();
        database.closeDatabase();
        clickTarget = (CheckBox) findViewById(R.id.reminder_on);
        // Stored flags are 1 or 0, so only 1 counts as checked.
        clickTarget.setChecked(alarmSetting.getTurnOn().intValue() == 1);
        timeButton = findViewById(R.id.reminder_time);
        timeButton.setOnClickListener(new TimePickerClickListener(this));
        timeText = (TextView) findViewById(R.id.reminder_time_text);
        timeText.setText(DaysUtils.formatTime(alarmSetting.getTimeHours().intValue(),
                alarmSetting.getTimeMinutes().intValue()));
        advancedText = (TextView) findViewById(R.id.reminder_advanced_text);
        advancedText.setText(String.valueOf(alarmSetting.getAdvanced()));
        vibrateBox = (CheckBox) findViewById(R.id.reminder_vibrate);
        vibrateBox.setChecked(alarmSetting.getVibrate().intValue() == 1);
        // A single listener is shared by all three rows. It passes each row and its focus state to
        // handleFocusChange.
        ReminderFocusListener focusListener = new ReminderFocusListener(this);
        View row = findViewById(R.id.reminder_on_row);
        // Tapping anywhere on the row toggles the reminder. MenuTest turns the reminder on this
        // way and then presses Done.
        row.setOnClickListener(new ReminderDelegateClickListener(this));
        row.setOnFocusChangeListener(focusListener);
        row = findViewById(R.id.reminder_time_row);
        row.setOnClickListener(new ReminderSetupClickListener(this));
        row.setOnFocusChangeListener(focusListener);
        row = findViewById(R.id.reminder_advanced_row);
        row.setOnClickListener(new ReminderOptionClickListener(this));
        row.setOnFocusChangeListener(focusListener);
        findViewById(R.id.reminder_done).setOnClickListener(new ReminderActionClickListener(this));
        findViewById(R.id.reminder_back).setOnClickListener(new ReminderFinishClickListener(this));
    }

    /**
     * Stores and shows the days in advance chosen in the number picker.
     */
    @Override
    public void onNumberSet(int number) {
        // Changes only the in-memory setting. It is written to the database only by
        // handleActionClick.
        alarmSetting.setAdvanced(number);
        advancedText.setText(String.valueOf(number));
    }

    static void handleOptionClick(ReminderSettings settings) {
        // The activity serves as both the context and the OnNumberSetListener, and the picker
        // opens at the current advanced value.
        new NumberPickerDialog(settings, settings, settings.alarmSetting.getAdvanced().intValue()).show();
    }

    /**
     * Saves the setting, schedules the alarm for the board matter and closes the screen.
     */
    static void handleActionClick(ReminderSettings settings) {
        // The check boxes are read only here, so toggling them earlier does not change the setting
        // until Done.
        settings.alarmSetting.setTurnOn(settings.clickTarget.isChecked() ? 1 : 0);
        settings.alarmSetting.setVibrate(settings.vibrateBox.isChecked() ? 1 : 0);
        DaysDatabase database = new DaysDatabase(settings);
        database.openDatabase();
        database.saveAlarmSetting(settings.alarmSetting);
        database.closeDatabase();
        // Scheduling runs on every save, whether the reminder was turned on or off.
        DaysUtils.scheduleAlarm(settings);
        // MenuList redraws on any result, so this code is not checked there.
        settings.setResult(RESULT_OK);
        settings.finish();
    }

    /**
     * Marks the focused row.
     */
    static void handleFocusChange(View v, boolean hasFocus) {
        // Unfocused rows go back to transparent, so the layout's own background shows again.
        v.setBackgroundColor(hasFocus ? Color.rgb(255, 224, 130) : Color.TRANSPARENT);
    }
}
