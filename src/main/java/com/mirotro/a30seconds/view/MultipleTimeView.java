/*
 * Builds one pill-shaped TextView per AppointTimeData in a wrapping flex layout and keeps the list
 * itself, so a tap changes the item objects directly and getData hands those same objects back
 * with their current selection. After setData, child i is always the view for item i, which
 * clearSelected relies on to repaint by index.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.mirotro.a30seconds.bean.AppointTimeData;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping rows of appointment times; tapping a time toggles its isSelected between 0 and 1.
 */
public class MultipleTimeView extends FlexboxLayout {

    private List<AppointTimeData> mData = new ArrayList<>();

    public MultipleTimeView(Context context) {
        this(context, null);
    }

    public MultipleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /**
     * Replaces every child. The dp sizes are turned into pixels by density; for example, 14 dp of
     * padding is 42 px at density 3.
     */
    public void setData(List<AppointTimeData> data) {
        mData = data;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (AppointTimeData item : data) {
            TextView tv = new TextView(getContext());
            tv.setText(item.getTiming());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding((int) (14 * density), (int) (6 * density), (int) (14 * density), (int) (6 * density));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins((int) (5 * density), (int) (5 * density), (int) (5 * density), (int) (5 * density));
            // The listener captures its own item and view, so a tap flips only that entry and
            // repaints it without rebuilding the rows.
            tv.setOnClickListener(v -> {
                item.setSelected(item.isSelected() == 1 ? 0 : 1);
                paint(tv, item);
            });
            paint(tv, item);
            addView(tv, lp);
        }
    }

    /**
     * A selected item is drawn as a purple, fully rounded pill with white text, and any other as
     * light grey with dark text. Each call creates a new drawable, so views never share one
     * background.
     */
    private void paint(TextView tv, AppointTimeData item) {
        boolean selected = item.isSelected() == 1;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(100);
        bg.setColor(selected ? 0xFF9137F8 : 0xFFF2F2F5);
        tv.setBackground(bg);
        tv.setTextColor(selected ? Color.WHITE : 0xFF333333);
    }

    /**
     * Sets every item to 0 and repaints by position, so it needs the children that setData built
     * for the current list.
     */
    public void clearSelected() {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(0);
            paint((TextView) getChildAt(i), mData.get(i));
        }
    }

    public List<AppointTimeData> getData() {
        return mData;
    }
}
