package com.gallevio.daysmatter;

import android.view.View;

/**
 * Responds when the 'jnr' category button to display
 * matters in this category is clicked by a user.
 *
 */
final class JnrCateClickListener implements View.OnClickListener {
	private daysmatter activity;
	
	JnrCateClickListener(daysmatter main) {
		activity = main;
	}
	
	/**
	 * Reselecting "jnr" does nothing. Otherwise the margin is saved first, then the category is
	 * set before the buttons and the list read it.
	 */
	@Override
	public final void onClick(View v) {
		// 如果已经选中了"jnr"，不需要更新
		if (activity.category.equals("jnr"))
			return ;
		activity.postPlayMessage();
		activity.saveLeftMargin(v);
		activity.category = "jnr";
		activity.updateCategoryButtons(activity.category);
		activity.loadList(activity.category);
	}
}
