package com.gallevio.daysmatter;

import android.view.View;

/**
 * Responds when the focus of a view in the reminder settings changes.
 *
 */
final class ReminderFocusListener implements View.OnFocusChangeListener {
	private ReminderSettings settings;
	
	ReminderFocusListener(ReminderSettings settings) {
		this.settings = settings;
	}
	
	/**
	 * Delegates to one static handler so every view that uses this listener shares the same focus
	 * behaviour.
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		ReminderSettings.handleFocusChange(v, hasFocus);
	}
}
