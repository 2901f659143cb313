/*
 * Restyles the row view shown for the selected spinner item: it hides the check mark, pins the 27
 * by 27 pixel image to the right edge, and lays the text out to the image's left with a 3 pixel
 * right margin.
 */
package com.gallevio.daysmatter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    
    private EditDayMatter activity;
    
    SpinnerSelectionListener(EditDayMatter activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view,
            int position, long id) {
        // Hide check button.
        view.findViewById(R.id.spinner_check).setVisibility(View.GONE);
        // Align image view to the parent's right edge.
        ImageView iv = (ImageView) view.findViewById(R.id.spinner_iv);
        // LayoutParams sizes are raw pixels, not density-independent units, so the icon's
        // on-screen size varies with screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                27, 27);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        iv.setLayoutParams(params);
        // Adjust layout parameters of text view.
        TextView tv = (TextView) view.findViewById(R.id.spinner_text);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, 27);
        // LEFT_OF works only if the image has an id. These new params replace the text view's
        // earlier ones, dropping any rules its layout gave it.
        params.addRule(RelativeLayout.LEFT_OF, iv.getId());
        params.rightMargin = 3;
        tv.setLayoutParams(params);
    }
     
    /**
     * Nothing selected needs no restyling.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
