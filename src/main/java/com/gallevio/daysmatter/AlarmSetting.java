/*
 * A mutable record of the one reminder setting, read and written whole through the database. Its
 * flags are boxed Integers holding 1 for on and 0 for off, as ReminderSettings writes them.
 */
package com.gallevio.daysmatter;

import android.provider.Settings;

/**
 * The reminder setting. A new one is off, at 00:00, on the day itself, without vibration and
 * with the phone's default alarm sound; it has no id until saved.
 */
public final class AlarmSetting {
    /**
     * Stays null until the database stores it. MainScreenTest uses a null id to tell that no
     * setting has been saved.
     */
    private Long id;
    private Integer turnOn = 0;
    private Integer timeHours = 0;
    private Integer timeMinutes = 0;
    /**
     * Kept as the URI's string form rather than a Uri, so it can be stored as text.
     */
    private String ringtonePath = Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
    private Integer vibrate = 0;
    /**
     * The number of days in advance, set from the number picker through
     * ReminderSettings.onNumberSet and shown there as a plain number.
     */
    private Integer advanced = 0;

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final Integer getTurnOn() {
        return turnOn;
    }

    public final void setTurnOn(Integer turnOn) {
        this.turnOn = turnOn;
    }

    public final Integer getTimeHours() {
        return timeHours;
    }

    public final void setTimeHours(Integer timeHours) {
        this.timeHours = timeHours;
    }

    public final Integer getTimeMinutes() {
        return timeMinutes;
    }

    public final void setTimeMinutes(Integer timeMinutes) {
        this.timeMinutes = timeMinutes;
    }

    public final String getRingtonePath() {
        return ringtonePath;
    }

    public final void setRingtonePath(String ringtonePath) {
        this.ringtonePath = ringtonePath;
    }

    public final Integer getVibrate() {
        return vibrate;
    }

    public final void setVibrate(Integer vibrate) {
        this.vibrate = vibrate;
    }

    public final Integer getAdvanced() {
        return advanced;
    }

    public final void setAdvanced(Integer advanced) {
        this.advanced = advanced;
    }
}
