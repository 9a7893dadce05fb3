// Stand-in for the zhpan IndicatorView library (not served): only what the app calls.
package com.zhpan.indicator.enums;

public interface IndicatorSlideMode {
    int NORMAL = 0;
    /** The checked slider follows the pager's scroll offset. */
    int SMOOTH = 2;
}
