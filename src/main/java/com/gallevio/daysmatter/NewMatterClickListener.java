package com.gallevio.daysmatter;

import android.content.Intent;
import android.view.View;

/**
 * Responds when the add button is clicked by a user.
 *
 */
final class NewMatterClickListener implements View.OnClickListener {
	private daysmatter activity;
	
	NewMatterClickListener(daysmatter main) {
		activity = main;
	}
	
	/**
	 * A blank DayMatter goes under the same "day_matter" key used for existing items.
	 * editRequestCode makes the main screen reload board and list on return.
	 */
	@Override
	public final void onClick(View v) {
		activity.postPlayMessage();
		// Start the EditDayMatter activity to add a new day matter
		Intent intent = new Intent();
		intent.setClass(activity, EditDayMatter.class);
		intent.putExtra("day_matter", new DayMatter());
		activity.startActivityForResult(intent, daysmatter.editRequestCode);
	}
}
