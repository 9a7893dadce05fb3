/*
 * Compound view that inflates ViewTimeLayoutBinding, fills its day, hours and minutes wheels with
 * text labels and reads their current positions back as one string. Each wheel position indexes
 * straight into DAYS, HOURS or MINUTES, so the initial positions 0, 11 and 30 give the first day
 * label followed by " 12:30".
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mirotro.a30seconds.databinding.ViewTimeLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class PriceSelectorView extends FrameLayout {
    public PriceSelectorView(Context context) {
        this(context, null);
    }

    public PriceSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(initView(context));
    }

    private View initView(Context context) {
        // Inflated without a parent, then added by the constructor as the only child of this
        // FrameLayout.
        viewTimeLayoutBinding = ViewTimeLayoutBinding.inflate(LayoutInflater.from(context));
        viewTimeLayoutBinding.day.setData(DAYS);
        viewTimeLayoutBinding.hours.setData(HOURS);
        viewTimeLayoutBinding.minutes.setData(MINUTES);
        viewTimeLayoutBinding.day.setSelectedItemPosition(0);
        // Hour index 11 is "12" because HOURS starts at "01"; minute index 30 is "30".
        viewTimeLayoutBinding.hours.setSelectedItemPosition(11);
        viewTimeLayoutBinding.minutes.setSelectedItemPosition(30);
        return viewTimeLayoutBinding.getRoot();
    }

    ViewTimeLayoutBinding viewTimeLayoutBinding;
    static final ArrayList<String> DAYS = new ArrayList<>(Arrays.asList("今天", "明天"));

    /**
     * 23 labels, "01" to "23", zero-padded to two digits; position p shows hour p + 1.
     */
    static final ArrayList<String> HOURS = new ArrayList<String>() {
        {
            for (int i = 1; i < 24; i++) {
                add(i < 10 ? "0" + i : String.valueOf(i));
            }
        }
    };

    /**
     * 60 labels, "00" to "59", so a position equals its minute.
     */
    static final ArrayList<String> MINUTES = new ArrayList<String>(100) {
        {
            for (int i = 0; i < 60; i++) {
                add(i < 10 ? "0" + i : String.valueOf(i));
            }
        }
    };

    /**
     * Joins the day label, a space, the hour, a colon and the minute. For example, positions 1, 0
     * and 5 give the second day label followed by " 01:05".
     */
    public String getSelectedTimeText() {
        return DAYS.get(viewTimeLayoutBinding.day.getCurrentItemPosition())
                + " " + HOURS.get(viewTimeLayoutBinding.hours.getCurrentItemPosition()) +
                ":" + MINUTES.get(viewTimeLayoutBinding.minutes.getCurrentItemPosition());
    }
}
