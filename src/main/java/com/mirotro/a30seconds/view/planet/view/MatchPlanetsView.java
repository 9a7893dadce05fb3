/*
 * setAdapter builds every child at once. For each item it places a point on a unit sphere, wires a
 * click listener, and sets an alpha and a colour that it hands back to the adapter. onLayout
 * projects the points onto the view: x and y are scaled by a radius around the centre, and z sets
 * the scale and translationZ. Child index i always matches mPoints[i], since both are filled in
 * the same loop.
 */
package com.mirotro.a30seconds.view.planet.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mirotro.a30seconds.view.planet.adapter.PlanetAdapter;

/**
 * Spreads the adapter's views evenly over a sphere seen from the front: nearer items are drawn
 * larger, more opaque and on top. A tap on an item reports its position.
 */
public class MatchPlanetsView extends ViewGroup {

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private static final float MIN_SCALE = 0.5f;
    /**
     * Popularity 0 maps to COLD_COLOR and 9 maps to HOT_COLOR.
     */
    private static final int COLD_COLOR = 0xFF6D7CFF, HOT_COLOR = 0xFFFF5C9D;
    private PlanetAdapter mAdapter;
    private OnTagClickListener mListener;
    /** Unit-sphere coordinates (x, y, z) of each item; z = 1 is nearest. */
    private float[][] mPoints = new float[0][];

    public MatchPlanetsView(Context context) {
        this(context, null);
    }

    public MatchPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlanetAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(PlanetAdapter adapter) {
        mAdapter = adapter;
        // The old children are dropped, and a null adapter leaves the view empty.
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        mPoints = new float[count][];
        ArgbEvaluator evaluator = new ArgbEvaluator();
        for (int i = 0; i < count; i++) {
            // Fibonacci sphere: even heights, the angle turned by the golden angle each step.
            float y = count == 1 ? 0 : 1 - 2f * i / (count - 1);
            float r = (float) Math.sqrt(1 - y * y);
            // π(3 - √5) is the golden angle in radians, which keeps neighbouring points apart
            // around the sphere.
            double theta = i * Math.PI * (3 - Math.sqrt(5));
            mPoints[i] = new float[]{(float) Math.cos(theta) * r, y, (float) Math.sin(theta) * r};
            View view = adapter.getView(getContext(), i, this);
            final int position = i;
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.onItemClick(this, v, position);
            });
            addView(view);
            float alpha = alphaOf(mPoints[i][2]);
            // Popularity is clamped to 0..9 and divided by 9, so 3 lands a third of the way from
            // the cold colour to the hot one.
            int color = (int) evaluator.evaluate(Math.max(0, Math.min(9, adapter.getPopularity(i))) / 9f, COLD_COLOR, HOT_COLOR);
            view.setAlpha(alpha);
            adapter.onThemeColorChanged(view, color, alpha);
        }
        requestLayout();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    private static float alphaOf(float z) {
        // Alpha runs from 0.3 at the back (z = -1) to 1 at the front, and z = 0 gives 0.65.
        return 0.3f + 0.7f * (z + 1) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured unconstrained, so each takes its wanted size.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxChild = 0;
        for (int i = 0; i < getChildCount(); i++) {
            maxChild = Math.max(maxChild, Math.max(getChildAt(i).getMeasuredWidth(), getChildAt(i).getMeasuredHeight()));
        }
        float cx = (r - l) / 2f, cy = (b - t) / 2f;
        // The radius is shrunk by half the largest child side, so children at the rim stay inside.
        // A 400×300 view with children up to 60 px gives a radius of 120, and the radius is never
        // negative.
        float radius = Math.max(0, Math.min(cx, cy) - maxChild / 2f);
        for (int i = 0; i < getChildCount() && i < mPoints.length; i++) {
            View child = getChildAt(i);
            float[] p = mPoints[i];
            int x = (int) (cx + p[0] * radius - child.getMeasuredWidth() / 2f);
            int y = (int) (cy + p[1] * radius - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            // The scale runs from MIN_SCALE at the back to 1 at the front.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (p[2] + 1) / 2;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // translationZ follows depth, so nearer children draw above farther ones.
            child.setTranslationZ(p[2]);
        }
    }
}
