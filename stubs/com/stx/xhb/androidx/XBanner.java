// Stand-in for the XBanner library (not served): only what the app calls.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through its items, one page inflated from the given layout per item, each filled by the
 * loader the code sets; turns to the next page every few seconds while auto play runs.
 */
public class XBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * The interval is fixed at five seconds in this stub, whereas the real XBanner reads it from
     * an XML attribute and lets code change it.
     */
    private static final long INTERVAL = 5000;
    private final ViewPager pager;
    private final List<BaseBannerInfo> data = new ArrayList<>();
    private int layoutRes;
    private XBannerAdapter loader;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay;
    private final Runnable next = new Runnable() {
        @Override public void run() {
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, INTERVAL);
        }
    };

    public XBanner(Context context) { this(context, null); }

    /**
     * The attributes reach only RelativeLayout, whereas the real XBanner reads its own from XML;
     * this stub shows only the pager and draws no indicator points or titles.
     */
    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutRes, List<? extends BaseBannerInfo> models) {
        this.layoutRes = layoutRes;
        data.clear();
        data.addAll(models);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return data.size(); }

            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

            @NonNull @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(XBanner.this.layoutRes, container, false);
                page.setTag(position);
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, data.get(position), v, position);
                });
                if (loader != null) loader.loadBanner(XBanner.this, data.get(position), page, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
    }

    /** Sets the loader; pages already made are loaded with it at once. */
    public void loadImage(XBannerAdapter loader) {
        this.loader = loader;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getTag() instanceof Integer) loader.loadBanner(this, data.get((Integer) page.getTag()), page, (Integer) page.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) { itemClickListener = listener; }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) { pageChangeListener = listener; }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) startAutoPlay();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
    }
}
