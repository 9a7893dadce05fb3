// Stand-in for the zhpan IndicatorView library (not served): only what the app calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.enums.IndicatorSlideMode;
import com.zhpan.indicator.enums.IndicatorStyle;

/** One slider per page, the current one in the checked colour; follows a ViewPager or ViewPager2. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float normalWidth, checkedWidth, sliderHeight, sliderGap, offset;
    private int normalColor = 0x80FFFFFF, checkedColor = 0xFFFFFFFF;
    private int slideMode = IndicatorSlideMode.NORMAL, indicatorStyle = IndicatorStyle.CIRCLE;
    private int pageSize, currentPosition;
    private ViewPager viewPager;
    private ViewPager2 viewPager2;

    public IndicatorView(Context context) { this(context, null); }

    /**
     * XML attributes are ignored in this stub, unlike the real IndicatorView, which reads colours,
     * sizes, style and slide mode from them; widths, height and gap all start at 8 dp here.
     */
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = sliderHeight = sliderGap = 8 * density;
    }

    public float getSliderWidth() { return normalWidth; }
    public void setSliderWidth(float width) { setSliderWidth(width, width); }
    public void setSliderWidth(int width) { setSliderWidth((float) width); }
    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
    }
    public float getSliderHeight() { return sliderHeight; }
    public void setSliderHeight(float height) { sliderHeight = height; requestLayout(); }
    public void setSliderHeight(int height) { setSliderHeight((float) height); }
    public float getSliderGap() { return sliderGap; }
    public void setSliderGap(float gap) { sliderGap = gap; requestLayout(); }
    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }
    public int getSlideMode() { return slideMode; }
    public void setSlideMode(int slideMode) { this.slideMode = slideMode; }
    public int getIndicatorStyle() { return indicatorStyle; }
    public void setIndicatorStyle(int indicatorStyle) { this.indicatorStyle = indicatorStyle; invalidate(); }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; requestLayout(); invalidate(); }
    public int getCurrentPosition() { return currentPosition; }
    public void setCurrentPosition(int position) { onPage(position, 0); }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int pixels) { onScrolled(position, positionOffset); }
            @Override public void onPageSelected(int position) { onPage(position, 0); }
        });
        notifyDataChanged();
    }

    public void setupWithViewPager(ViewPager2 pager) {
        viewPager2 = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageScrolled(int position, float positionOffset, int pixels) { onScrolled(position, positionOffset); }
            @Override public void onPageSelected(int position) { onPage(position, 0); }
        });
        notifyDataChanged();
    }

    /** Re-reads the page count and current page from the bound pager. */
    public void notifyDataChanged() {
        if (viewPager != null && viewPager.getAdapter() != null) {
            pageSize = viewPager.getAdapter().getCount();
            currentPosition = viewPager.getCurrentItem();
        } else if (viewPager2 != null && viewPager2.getAdapter() != null) {
            pageSize = viewPager2.getAdapter().getItemCount();
            currentPosition = viewPager2.getCurrentItem();
        }
        requestLayout();
        invalidate();
    }

    private void onScrolled(int position, float positionOffset) {
        // Only SMOOTH moves the checked slider with the scroll; the real library's other modes,
        // such as WORM and SCALE, act like NORMAL in this stub.
        if (slideMode == IndicatorSlideMode.SMOOTH && position + 1 < pageSize) onPage(position, positionOffset);
    }

    private void onPage(int position, float positionOffset) {
        currentPosition = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = pageSize <= 0 ? 0 : (pageSize - 1) * (normalWidth + sliderGap) + Math.max(normalWidth, checkedWidth);
        setMeasuredDimension(resolveSize((int) Math.ceil(width), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) return;
        float step = normalWidth + sliderGap;
        for (int i = 0; i < pageSize; i++) draw(canvas, i * step, normalWidth, normalColor);
        draw(canvas, (currentPosition + offset) * step, checkedWidth, checkedColor);
    }

    private void draw(Canvas canvas, float left, float width, int color) {
        paint.setColor(color);
        float top = (getHeight() - sliderHeight) / 2;
        rect.set(left, top, left + width, top + sliderHeight);
        float radius = Math.min(width, sliderHeight) / 2;
        if (indicatorStyle == IndicatorStyle.CIRCLE && width == sliderHeight) canvas.drawOval(rect, paint);
        else canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
