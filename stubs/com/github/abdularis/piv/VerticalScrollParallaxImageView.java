// Stand-in for the parallax image view library (not served): a plain image view.
package com.github.abdularis.piv;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class VerticalScrollParallaxImageView extends AppCompatImageView {

    public VerticalScrollParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
