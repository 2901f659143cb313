/*
 * Feeds a ListView from a fixed array of DayMatter entries, binding each to a list_item row that
 * shows its text and the number of days to or since its date. getView reuses a recycled row when
 * given one and only rebinds its views; size, colour and background come from the sign and digit
 * count of DaysUtils.daysUntil.
 */
package com.gallevio.daysmatter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Adapter of an item in the day matter list view.
 *
 */
public final class DayMatterAdapter extends BaseAdapter {
	private DayMatter[] matters;
	private Context context;
	
	public DayMatterAdapter(Context context, DayMatter[] matters) {
		this.context = context;
		this.matters = matters;
	}
	
	@Override
	public final int getCount() {
		return matters.length;
	}

	@Override
	public final Object getItem(int position) {
		return matters[position];
	}

	@Override
	public final long getItemId(int position) {
		// Item ids come from each entry's getId() rather than its position, so click callbacks
		// receive that id.
		return matters[position].getId();
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		View v = view;
		if (v == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			v = inflater.inflate(R.layout.list_item, null);
		}
		DayMatter dayMatter = matters[position];
		Long days = DaysUtils.daysUntil(dayMatter.getDate());
		TextView matterView = (TextView)v.findViewById(R.id.list_matter);
		matterView.setSingleLine();
		TextView daysView = (TextView)v.findViewById(R.id.list_days);
		RelativeLayout bgView = 
			(RelativeLayout)v.findViewById(R.id.bgLayout);
		// Text shrinks as the count gains digits: 12345 gives 12.5, 1234 gives 15, and 999 or
		// fewer gives 19. The upper bound in the middle test is already implied by the first
		// branch.
		long absDays = Math.abs(days);
		if (absDays > 9999) {
			daysView.setTextSize(12.5f);
		} else if (absDays > 999 && absDays < 10000) {
			daysView.setTextSize(15);
		} else {
			daysView.setTextSize(19);
		}
		// Zero counts as upcoming, taking the t background, green text and the false label form;
		// only negative counts take t2 and the past form. Each branch sets all three, so a
		// recycled row never keeps the previous entry's look.
		if (days >= 0) {
			bgView.setBackgroundResource(R.drawable.t);
			matterView.setText(DaysUtils.formatDaysLabel(dayMatter.getMatter(), 
													     false, context));
			daysView.setTextColor(Color.rgb(106, 143, 11));
			daysView.setText(Long.toString(Math.abs(days)));
		} else {
			bgView.setBackgroundResource(R.drawable.t2);
			matterView.setText(DaysUtils.formatDaysLabel(dayMatter.getMatter(), 
										  				 true, context));
			daysView.setTextColor(Color.rgb(200, 74, 5));
			daysView.setText(Long.toString(Math.abs(days)));
		}
		return v;
	}
}
