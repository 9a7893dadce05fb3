// Stand-in for the WheelPicker library (not served): the app only inflates it from a layout.
package com.itheima.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A wheel of years (1900 to 2100 unless set), starting on the current year. */
public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1900, yearEnd = 2100;

    public WheelYearPicker(Context context) { this(context, null); }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setYearFrame(yearStart, yearEnd);
        setSelectedYear(Calendar.getInstance().get(Calendar.YEAR));
    }

    public void setYearFrame(int start, int end) {
        yearStart = start;
        yearEnd = end;
        List<Integer> years = new ArrayList<>();
        for (int y = start; y <= end; y++) years.add(y);
        setData(years);
    }

    public void setSelectedYear(int year) { setSelectedItemPosition(year - yearStart); }

    public int getCurrentYear() { return yearStart + getCurrentItemPosition(); }
}
