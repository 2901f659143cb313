// Stand-in for the ad service's banner view: the real service can't be had here. It shows the
// word "Ad" and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Activity activity, f size, String adUnitId) {
        super(activity);
        setText("Ad");
    }

    /** Loads an ad for the request: the stand-in has none to load. */
    public void a(e request) {
    }

    /** Sets the listener told of ad events: the stand-in has none to tell. */
    public void a(b listener) {
    }
}
