package com.gallevio.daysmatter;

import android.content.Intent;
import android.view.View;

/**
 * Respond when the setting button is clicked by a user.
 *
 */
final class SetupClickListener implements View.OnClickListener {
	private daysmatter activity;
	
	SetupClickListener(daysmatter activity) {
		this.activity = activity;
	}
	
	/**
	 * No sound is posted here. menuRequestCode makes the main screen refresh only the board on
	 * return.
	 */
	@Override
	public final void onClick(View v) {
		// show the setup menu
		Intent intent = new Intent();
		intent.setClass(activity, MenuList.class);
		activity.startActivityForResult(intent, daysmatter.menuRequestCode);
	}
}
