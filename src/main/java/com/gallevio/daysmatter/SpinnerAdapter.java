/*
 * Supplies spinner rows that pair each label with the icon at the same index and show a check mark
 * on the row the spinner has selected. The label array sets the count, so icons must have at least
 * as many entries. Rows are recycled when given and fully rebound.
 */
package com.gallevio.daysmatter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Adapter of an item in the popup menu sorted in the spinner
 * list.
 *
 */
public final class SpinnerAdapter extends BaseAdapter {
	private String[] labels;
	private int[] icons;
	private Context context;
	private Spinner spinner;
	
	public SpinnerAdapter(Context context, String[] labels, int[] icons,
			Spinner spinner) {
		this.context = context;
		this.labels = labels;
		this.spinner = spinner;
		this.icons = icons;
	}
	
	@Override
	public final int getCount() {
		return labels.length;
	}

	@Override
	public final Object getItem(int position) {
		return labels[position];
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
			v = inflater.inflate(R.layout.spinner_item, null);
		}
		// The mark is recomputed from the spinner on every bind, so rows redrawn after a new
		// selection move it.
		boolean check = false;
		if (spinner.getSelectedItemPosition() == position) {
			check = true;
		}
		ImageView iconView = (ImageView)v.findViewById(R.id.spinner_iv);
		// The child views are made non-focusable so they do not take focus away from the row
		// itself.
		iconView.setFocusable(false);
		iconView.setImageResource(icons[position]);
		TextView textView = (TextView)v.findViewById(R.id.spinner_text);
		textView.setFocusable(false);
		textView.setText(labels[position]);
		ImageButton imageButton = 
			(ImageButton)v.findViewById(R.id.spinner_check);
		imageButton.setFocusable(false);
		if (check) {
			imageButton.setImageResource(R.drawable.gx2);
		} else {
			// Unselected rows set resource -1 instead of keeping whatever image a recycled row
			// still carries.
			imageButton.setImageResource(-1);
		}
		return v;
	}
}
