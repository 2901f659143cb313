package com.gallevio.daysmatter;

import android.view.View;

/**
 * Responds when the special button used for calling all category
 * to display is clicked by a user.
 *
 */
final class AllCateClickListener implements View.OnClickListener {
	private daysmatter activity;
	
	AllCateClickListener(daysmatter main) {
		activity = main;
	}
	
	/**
	 * Reselecting the current category does nothing: no sound, no reload. Otherwise the margin is
	 * saved before the category is set, and the category is set before buttons and list read it.
	 */
	@Override
	public final void onClick(View v) {
		// 如果已经选中了"all"，不需要更新
		if (activity.category.equals("all"))
			return ;
		activity.postPlayMessage();
		activity.saveLeftMargin(v);
		activity.category = "all";
		activity.updateCategoryButtons(activity.category);
		activity.loadList(activity.category);
	}
}
