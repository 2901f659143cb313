package com.gallevio.daysmatter;

import android.view.View;

/**
 * Responds when the 'sh' category button to display
 * matters in this category is clicked by a user.
 *
 */
final class ShCateClickListener implements View.OnClickListener {
	private daysmatter activity;
	
	ShCateClickListener(daysmatter main) {
		activity = main;
	}
	
	/**
	 * Reselecting "sh" does nothing. Otherwise the margin is saved first, then the category is set
	 * before the buttons and list read it.
	 */
	@Override
	public final void onClick(View v) {
		// 如果已经选中了"sh"，不需要更新
		if (activity.category.equals("sh"))
			return ;
		activity.postPlayMessage();
		activity.saveLeftMargin(v);
		activity.category = "sh";
		activity.updateCategoryButtons(activity.category);
		activity.loadList(activity.category);
	}
}
