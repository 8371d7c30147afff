// Stand-in for the ads SDK (not served, and not rebuilt): a banner view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad: the stand-in fetches nothing. */
    public void a(c_2 adRequest) {
    }
}
