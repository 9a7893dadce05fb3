/*
 * Clips all content to a rounded rectangle with a fixed 10 dp radius. The radius is converted to
 * pixels once in the constructor, while the outline is built from the view's current size each
 * time it is requested.
 */
package com.mirotro.a30seconds.view.round;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * FrameLayout whose content is clipped to rounded corners.
 */
public class RoundCornerFrameLayout extends FrameLayout {

    private static final float RADIUS_DP = 10f;

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dp times density gives pixels, so density 3 gives a 30 px radius.
        final float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the outline would only shape the shadow and leave the
        // children unclipped.
        setClipToOutline(true);
    }
}
