// Stand-in for the citypicker library (not served): only what the app calls (it sets the picker up and never shows it).
package com.lljjcoder.style.citypickerview;

import android.content.Context;

import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    private Context context;
    private CityConfig config = new CityConfig.Builder().build();

    public void init(Context context) { this.context = context; }

    public void setConfig(CityConfig config) { this.config = config; }
}
