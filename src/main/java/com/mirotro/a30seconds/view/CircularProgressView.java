package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The progress ring of the 30-second call layout.
 */
public class CircularProgressView extends CircleProgressBar {

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
