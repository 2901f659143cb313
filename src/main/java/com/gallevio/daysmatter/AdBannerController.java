package com.gallevio.daysmatter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdView;

/**
 * Controller of loading the ad banner supported by third party.
 *
 */
public final class AdBannerController implements com.google.ads.b {
	private Activity activity;
	private AdView adView;
	
	public AdBannerController(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Sizes the parent from the screen and attaches one AdView. Later calls reuse the same view.
	 */
	public final void loadBanner(LinearLayout parentLayout) {
		// Get the screen resolution
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// Dynamically adjust to proper size (height)
		ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
		// The banner height comes from the same size helper as the widget text, using pixel width
		// and height.
		layoutParams.height = DaysUtils.getWidgetTextSize(width, height);
		parentLayout.setLayoutParams(layoutParams);
		// The AdView is created once per controller. Later calls clear the parent and add that
		// same view again.
		if (adView == null) {
			// Create the AdView
			adView = new AdView(activity, com.google.ads.f.a, "YOUR_AD_UNIT_ID");
			adView.a(new com.google.ads.e());
			// Register this controller and add the AdView to the layout
			adView.a(this);
			parentLayout.addView(adView);
		} else {
			// Re-attach the existing AdView
			parentLayout.removeAllViews();
			parentLayout.addView(adView);
			adView.a(new com.google.ads.e());
		}
	}
}
