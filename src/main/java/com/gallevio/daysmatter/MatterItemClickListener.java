/*
 * Opens the editor for a tapped list entry, passing the DayMatter at that position as the
 * day_matter extra; the result returns to daysmatter under editRequestCode, which reloads the
 * board and list.
 */
package com.gallevio.daysmatter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Respond when the listItem is clicked by a user.
 *
 */
final class MatterItemClickListener implements AdapterView.OnItemClickListener {
	private daysmatter activity;
	
	MatterItemClickListener(daysmatter main) {
		activity = main;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, 
							int position, long id) {
		// 打开选中的day matter列表项进行编辑
		Intent intent = new Intent();
		intent.setClass(activity, EditDayMatter.class);
		intent.putExtra("day_matter", 
			(DayMatter) (activity.listView.getItemAtPosition(position)));
		activity.startActivityForResult(intent, daysmatter.editRequestCode);
	}
}
