package com.mirotro.a30seconds.view.date;

import android.content.Context;
import android.util.AttributeSet;

import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheel of the days of one month; setYearAndMonth sets how many there are.
 */
public class WheelDaysPicker extends WheelPicker {

    private int mDays;

    public WheelDaysPicker(Context context) {
        this(context, null);
    }

    public WheelDaysPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        setYearAndMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /**
     * month is 1 to 12. The selected day is kept, or moved to the last day of a shorter month.
     */
    public void setYearAndMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (days == mDays) {
            return;
        }
        int day = mDays == 0 ? 1 : getCurrentDay();
        mDays = days;
        List<Integer> data = new ArrayList<>();
        for (int i = 1; i <= days; i++) {
            data.add(i);
        }
        setData(data);
        setSelectedItemPosition(Math.min(day, days) - 1);
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }
}
