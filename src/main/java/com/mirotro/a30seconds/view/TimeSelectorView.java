package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirotro.a30seconds.databinding.ViewTimeLayoutBinding;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间选择器
 */
public class TimeSelectorView extends FrameLayout {

    ViewTimeLayoutBinding viewTimeLayoutBinding;
    /**
     * Zero-padded "00" to "23"; the index equals the hour, which initView and getSelectedHour rely
     * on.
     */
    static final ArrayList<String> HOURS = new ArrayList<String>() {{
        for (int i = 0; i < 24; i++) {
            add(i < 10 ? "0" + i : String.valueOf(i));
        }
    }};
    static final int MINUTE_STEP = 5;
    /**
     * Twelve entries, "00", "05" to "55"; index times MINUTE_STEP is the minute.
     */
    static final ArrayList<String> MINUTES = new ArrayList<String>(100) {{
        for (int i = 0; i < 60; i += MINUTE_STEP) {
            add(i < 10 ? "0" + i : String.valueOf(i));
        }
    }};

    public TimeSelectorView(@NonNull Context context) {
        this(context, null);
    }

    public TimeSelectorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSelectorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(initView(context));
    }

    private View initView(Context context) {
        viewTimeLayoutBinding = ViewTimeLayoutBinding.inflate(LayoutInflater.from(context));
        viewTimeLayoutBinding.hours.setData(HOURS);
        viewTimeLayoutBinding.minutes.setData(MINUTES);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Round down to a step, then move one step later, capped at the last entry. 14:37 gives
        // index 8 ("40"), while 14:57 stays at 11 ("55") and does not roll over the hour.
        minute /= MINUTE_STEP;
        if (minute < (MINUTES.size() - 1)) {
            minute++;
        }
        viewTimeLayoutBinding.hours.setSelectedItemPosition(hour);
        viewTimeLayoutBinding.minutes.setSelectedItemPosition(minute);
        return viewTimeLayoutBinding.getRoot();
    }

    /**
     * 获取选择的时间
     */
    public String getSelectedTimeText() {
        return getSelectedHour() + ":" + getSelectedMinute() + ":00";
    }

    /**
     * 获取选择的小时数，24小时
     */
    public int getSelectedHour() {
        return Integer.parseInt(HOURS.get(viewTimeLayoutBinding.hours.getCurrentItemPosition()));
    }

    /**
     * 获取选择的分钟数，间距5分钟
     */
    public int getSelectedMinute() {
        return Integer.parseInt(MINUTES.get(viewTimeLayoutBinding.minutes.getCurrentItemPosition()));
    }
}
