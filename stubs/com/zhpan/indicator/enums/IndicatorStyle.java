// Stand-in for the zhpan IndicatorView library (not served): only what the app calls.
package com.zhpan.indicator.enums;

public interface IndicatorStyle {
    int CIRCLE = 0;
    /** Any other value draws rounded bars. */
    int ROUND_RECT = 4;
}
