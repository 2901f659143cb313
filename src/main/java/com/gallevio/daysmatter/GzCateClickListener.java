package com.gallevio.daysmatter;

import android.view.View;

/**
 * Responds when the 'gz' category button to display
 * matters in this category is clicked by a user.
 *
 */
final class GzCateClickListener implements View.OnClickListener {
	private daysmatter activity;
	
	GzCateClickListener(daysmatter main) {
		activity = main;
	}
	
	/**
	 * Reselecting "gz" does nothing. Otherwise the margin is saved first, then the category is set
	 * before the buttons and list read it.
	 */
	@Override
	public final void onClick(View v) {
		// 如果已经选中了"gz"，不需要更新
		if (activity.category.equals("gz"))
			return ;
		activity.postPlayMessage();
		activity.saveLeftMargin(v);
		activity.category = "gz";
		activity.updateCategoryButtons(activity.category);
		activity.loadList(activity.category);
	}
}
