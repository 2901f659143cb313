/*
 * Binds parallel title and detail arrays to menu_item rows. The count and getItem come from titles
 * alone, so details must hold at least as many entries. The row whose title matches the second
 * setup_list entry also shows whether the reminder alarm is on.
 */
package com.gallevio.daysmatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter of an item in the menu list.
 *
 */
public final class MenuAdapter extends BaseAdapter {
	private String[] titles;
	private String[] details;
	private Context context;
	
	public MenuAdapter(Context context, String[] titles, String[] details) {
		this.context = context;
		this.titles = titles;
		this.details = details;
	}
	
	@Override
	public final int getCount() {
		return titles.length;
	}

	@Override
	public final Object getItem(int position) {
		return titles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View v = view;
		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			v = inflater.inflate(R.layout.menu_item, null);
		}
		TextView title = (TextView)v.findViewById(R.id.menu_title);
		TextView detail = (TextView)v.findViewById(R.id.menu_detail);
		title.setText(titles[position]);
		detail.setText(details[position]);
		String[] setups = context.getResources().
				 getStringArray(R.array.setup_list);
		// The alarm row is found by matching its title text, not its position, so titles must use
		// the same strings as setup_list.
		if (titles[position].equals(setups[1])) {
			// Show the current status of the alarm
			DaysDatabase database = new DaysDatabase(context);
			database.openDatabase();
			AlarmSetting alarmSetting = database.getAlarmSetting();
			database.closeDatabase();
			// With no stored setting the status view is left untouched; a turn_on of 0 shows off
			// and any other value shows on.
			if (alarmSetting != null) {
				TextView status = (TextView)v.findViewById(R.id.alarm_status);
				if (alarmSetting.getTurnOn() == 0) {
					status.setText(R.string.off);
				} else {
					status.setText(R.string.on);
				}
			}
		}
		return v;
	}
}
