package com.gallevio.daysmatter;

import android.view.View;

/**
 * Forwards a click to the time button of the reminder settings.
 *
 */
final class ReminderSetupClickListener implements View.OnClickListener {
	private ReminderSettings settings;
	
	ReminderSetupClickListener(ReminderSettings settings) {
		this.settings = settings;
	}
	
	/**
	 * Lets another view open the same time picker by simulating a click on timeButton.
	 */
	@Override
	public final void onClick(View v) {
		settings.timeButton.performClick();
	}
}
