// Stand-in for the MagicIndicator library (not served): only what the app calls.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {
    /** Makes the indicator follow the pager, starting from its current page. */
    public static void bind(final MagicIndicator indicator, ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
                indicator.onPageScrolled(position, offset, offsetPixels);
            }
            @Override public void onPageSelected(int position) { indicator.onPageSelected(position); }
            @Override public void onPageScrollStateChanged(int state) { indicator.onPageScrollStateChanged(state); }
        });
        indicator.onPageSelected(pager.getCurrentItem());
    }
}
