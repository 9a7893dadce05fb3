/*
 * Keeps the months as Integers 1 to 12 at list positions 0 to 11. getCurrentMonth and
 * setSelectedMonth convert between month and position by adding or subtracting one.
 */
package com.mirotro.a30seconds.view.date;

import android.content.Context;
import android.util.AttributeSet;

import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the months 1 to 12.
 */
public class WheelMonthsPicker extends WheelPicker {

    public WheelMonthsPicker(Context context) {
        this(context, null);
    }

    public WheelMonthsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            months.add(i);
        }
        setData(months);
    }

    public int getCurrentMonth() {
        return getCurrentItemPosition() + 1;
    }

    public void setSelectedMonth(int month) {
        // month must be 1 to 12 for the position to exist in the list.
        setSelectedItemPosition(month - 1);
    }
}
