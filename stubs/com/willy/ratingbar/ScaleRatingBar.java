// Stand-in for the willy SimpleRatingBar library (not served): only what the app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) { super(context); }
    public ScaleRatingBar(Context context, AttributeSet attrs) { super(context, attrs); }
}
