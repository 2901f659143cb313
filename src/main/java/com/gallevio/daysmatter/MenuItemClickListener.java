package com.gallevio.daysmatter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Responds when any item in the menu list is chosen by a user.
 *
 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	private MenuList menuList;
	
	MenuItemClickListener(MenuList menuList) {
		this.menuList = menuList;
	}
	
	/**
	 * Positions 0 to 3 map to fixed actions and any other position does nothing. Reminder settings
	 * is started for a result with request code 0.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, 
			int position, long id) {
		if (position == 0) {
			// Show the widget guide
			Intent intent = new Intent();
			intent.setClass(menuList, WidgetGuide.class);
			menuList.startActivity(intent);
		} else if (position == 1) {
			// Open the reminder settings
			Intent intent = new Intent();
			intent.setClass(menuList, ReminderSettings.class);
			menuList.startActivityForResult(intent, 0);
		} else if (position == 2) {
			menuList.sendMail();
		} else if (position == 3) {
			menuList.viewCredits();
		}
	}
}
