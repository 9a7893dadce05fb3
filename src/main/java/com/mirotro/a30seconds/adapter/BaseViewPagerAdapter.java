/*
 * Pager adapter over a fixed list of prebuilt views: each page is the view at its position, added
 * to the container when shown and removed when dropped, with the view itself serving as the page
 * key.
 */
package com.mirotro.a30seconds.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter<T extends View> extends PagerAdapter {
    private List<T> viewlist;

    public BaseViewPagerAdapter(List<T> viewlist) {
        this.viewlist = viewlist;
    }

    public View getItem(int position) {
        return viewlist.get(position);
    }

    @Override
    public int getCount() {
        return viewlist.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewlist.get(position));
        return viewlist.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position instead of by the given key; here both are the same view.
        container.removeView(viewlist.get(position));
    }
}
