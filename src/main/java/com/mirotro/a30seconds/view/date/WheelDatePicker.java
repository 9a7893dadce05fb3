/*
 * Combines year, month and day wheels into one date picker. The constructor selects today's month
 * and day. setYearSpan sets the range of the year wheel. Every change on any wheel goes through
 * onItemSelected, which does three things in order: it resizes the day wheel when the year or
 * month moved, pulls the date back to the age limit if it lies past it, and then reports the date.
 */
package com.mirotro.a30seconds.view.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.itheima.wheelpicker.WheelPicker;
import com.mirotro.a30seconds.databinding.ViewWheelDatePickerNewBinding;

import java.util.Calendar;
import java.util.Date;

/**
 * Year, month and day wheels. setYearSpan(n) ends the years n years before this one, so only
 * birthdays of people at least n years old (and at most MAX_AGE) can be picked.
 */
public class WheelDatePicker extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private static final int MAX_AGE = 100;
    private final ViewWheelDatePickerNewBinding mBinding;
    private OnDateSelectedListener mListener;
    private int mYearSpan;
    private boolean mYearSpanSet;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the three wheels become children of this layout.
        mBinding = ViewWheelDatePickerNewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.wheelDatePickerYear.setOnItemSelectedListener(this);
        mBinding.wheelDatePickerMonth.setOnItemSelectedListener(this);
        mBinding.wheelDatePickerDay.setOnItemSelectedListener(this);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, while the month wheel holds 1 to 12.
        mBinding.wheelDatePickerMonth.setSelectedMonth(c.get(Calendar.MONTH) + 1);
        // The day wheel is sized for the year and month now shown before today's day is selected,
        // so that day number exists in its list.
        updateDays();
        mBinding.wheelDatePickerDay.setSelectedDay(c.get(Calendar.DAY_OF_MONTH));
    }

    public int getYearSpan() {
        return mYearSpan;
    }

    public void setYearSpan(int yearSpan) {
        mYearSpan = yearSpan;
        mYearSpanSet = true;
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // With this year Y and a span of 18, the wheel runs from Y-100 to Y-18, and the latest
        // allowed year is selected.
        mBinding.wheelDatePickerYear.setYearFrame(thisYear - MAX_AGE, thisYear - yearSpan);
        mBinding.wheelDatePickerYear.setSelectedYear(thisYear - yearSpan);
        updateDays();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentYear() {
        WheelPicker year = mBinding.wheelDatePickerYear;
        // The wheel's data items are plain Objects, so the year is turned into a String and parsed
        // back to an int.
        return Integer.parseInt(String.valueOf(year.getData().get(year.getCurrentItemPosition())));
    }

    public int getCurrentMonth() {
        return mBinding.wheelDatePickerMonth.getCurrentMonth();
    }

    public int getCurrentDay() {
        return mBinding.wheelDatePickerDay.getCurrentDay();
    }

    public Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the time fields, so the Date is local midnight of the picked day.
        c.clear();
        c.set(getCurrentYear(), getCurrentMonth() - 1, getCurrentDay());
        return c.getTime();
    }

    private void updateDays() {
        mBinding.wheelDatePickerDay.setYearAndMonth(getCurrentYear(), getCurrentMonth());
    }

    /**
     * The limit is today minus mYearSpan years, with the current time of day. Only a date after it
     * is moved. For example, with span 18 and today M/D, picking year Y-18 with a later month
     * resets the month to M and the day to D. Because getCurrentDate is midnight, picking exactly
     * M/D is not after the limit and stays.
     */
    private void clampToYearSpan() {
        if (!mYearSpanSet) return;
        Calendar limit = Calendar.getInstance();
        limit.add(Calendar.YEAR, -mYearSpan);
        if (getCurrentDate().after(limit.getTime())) {
            mBinding.wheelDatePickerMonth.setSelectedMonth(limit.get(Calendar.MONTH) + 1);
            // The day wheel is resized between setting the month and setting the day, so the
            // limit's day exists in the list.
            updateDays();
            mBinding.wheelDatePickerDay.setSelectedDay(limit.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // A day change does not change the month's length, so only the year and month wheels
        // trigger the resize.
        if (picker != mBinding.wheelDatePickerDay) {
            updateDays();
        }
        // The date is clamped before it is reported, so the listener never gets a date past the
        // limit.
        clampToYearSpan();
        if (mListener != null) {
            mListener.onDateSelected(this, getCurrentDate());
        }
    }
}
