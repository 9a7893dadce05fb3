/*
 * Splits a list of SkillData into ViewPager pages of pageSize items, each a two-column
 * RecyclerView grid, with an IndicatorView drawn over the bottom of the pager. setData builds the
 * pages and links the indicator to the pager. The pager's page listener keeps currentPage, which
 * every click uses to turn a position within a page into an index in the full list. Selection runs
 * in one of two modes, chosen by maxSelectCount: with 1, selectedPosition and lastClickItem track
 * a single choice, and above 1 the selected flag on each SkillData is toggled up to the limit.
 * getSelectedData reads whichever mode is active, so changing maxSelectCount after clicks changes
 * which state it reads.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.adapter.BaseViewPagerAdapter;
import com.mirotro.a30seconds.adapter.SkillAdapter;
import com.mirotro.a30seconds.adapter.itemdecoration.SpaceItemDecoration;
import com.mirotro.a30seconds.bean.SkillData;
import com.mirotro.a30seconds.utils.DisplayUtil;
import com.mirotro.a30seconds.utils.ToastUtil;
import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页 View
 * 包含了动态添加小圆点指示器，
 * 默认每页 6 条数据，
 * 每页使用 RecyclerView，
 * RecyclerView 使用 GridLayoutManager 网格列表
 */
public class SkillPageView extends FrameLayout {

    ViewPager viewPager;
    /**
     * Rebuilt by every setData call: one RecyclerView per page, in data order.
     */
    List<RecyclerView> pages;
    IndicatorView indicatorView;

    /**
     * Full list. Page adapters hold sublists of the same SkillData objects, so the selected flags
     * toggled on a page are the ones multi-select mode later reads here.
     */
    List<SkillData> data;
    /**
     * Used only when maxSelectCount is 1: the item view whose background is reset when another
     * item is tapped.
     */
    View lastClickItem;
    /**
     * Index into the full data list in single-select mode; -1 means nothing is chosen.
     */
    int selectedPosition = -1;
    int currentPage = 0;
    /**
     * 0 or less disables selection, 1 means single-select, and above 1 means multi-select with
     * this cap.
     */
    int maxSelectCount = 3;
    int pageSize = 6;

    public SkillPageView(Context context) {
        super(context);
        addViewPager();
    }

    public SkillPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addViewPager();
    }

    private void addViewPager() {
        // The pager is added first, so the indicator added after it draws on top.
        addView(viewPager = new ViewPager(getContext()));
        indicatorView = new IndicatorView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = DisplayUtil.dp2px(getContext(), 40);
        indicatorView.setLayoutParams(layoutParams);
        indicatorView.setSlideMode(2);
        indicatorView.setSliderGap(DisplayUtil.dp2px(getContext(), 10));
        indicatorView.setSliderColor(
                ContextCompat.getColor(getContext(), R.color.color_E4E3EC),
                ContextCompat.getColor(getContext(), R.color.purple_6950E7));
        addView(indicatorView);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Click handlers map positions using the page shown now, not the page the tapped
                // grid was built for.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private RecyclerView skillPage(List<SkillData> data) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        int padding = DisplayUtil.dp2px(getContext(), 38);
        recyclerView.setPadding(padding, 0, padding, DisplayUtil.dp2px(getContext(), 30));
        // Two columns, so a full page of 6 items fills three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2px(getContext(), 15),
                DisplayUtil.dp2px(getContext(), 20), 2));
        SkillAdapter adapter = new SkillAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // With a cap of 0 or less, taps change nothing.
                if (maxSelectCount <= 0) {
                    return;
                }
                if (maxSelectCount == 1) {
                    if (lastClickItem != null) {
                        lastClickItem.setBackgroundResource(R.drawable.round_21_f3f3f3);
                    }
                    // Here data is the page's sublist parameter, so position indexes it directly;
                    // the full list is SkillPageView.this.data.
                    view.setBackground(getDrawable(data.get(position).getBaseColor()));
                    lastClickItem = view;
                    // 记录在全部数据中的下标
                    selectedPosition = getCurrentPagePosition() * pageSize + position;
                } else if (maxSelectCount > 1) {
                    // Converts a page position to a global index: on page 1 with pageSize 6,
                    // tapping position 2 gives 1 * 6 + 2 = 8.
                    int pagePosition = getCurrentPagePosition() * pageSize + position;
                    // A tap toggles when under the cap, or when at the cap and the item is already
                    // selected, so deselecting always works. With a cap of 3 and 3 chosen, tapping
                    // an unselected item only shows the toast.
                    if (getSelectedData().size() < maxSelectCount ||
                            (getSelectedData().size() == maxSelectCount && SkillPageView.this.data.get(pagePosition).isSelected())) {
                        SkillPageView.this.data.get(pagePosition).setSelected(!SkillPageView.this.data.get(pagePosition).isSelected());
                        if (SkillPageView.this.data.get(pagePosition).isSelected()) {
                            view.setBackground(getDrawable(data.get(position).getBaseColor()));
                        } else {
                            // A deselected item gets a tinted drawable built from this color, not
                            // the round_21 resource used in single mode.
                            view.setBackground(getDrawable("#f3f3f3"));
                        }
                    } else {
                        ToastUtil.showShort(getResources().getString(R.string.app_publish_max_select, maxSelectCount));
                    }
                }
            }
        });
        return recyclerView;
    }

    /**
     * Cached corner radius in pixels; 0 marks it as not yet read from resources.
     */
    float radius = 0;

    private Drawable getDrawable(String color) {
        if (radius == 0) {
            radius = getContext().getResources().getDimensionPixelSize(R.dimen.dp_21);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        // An empty color, or one not starting with #, gives a drawable with only the radius and no
        // fill or stroke.
        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            String backgroundColor = "#19162A";
            if (color.length() == 7) {
                // #RRGGBB becomes #33RRGGBB, the same color as an ARGB string with a fixed alpha.
                // A 9-character #AARRGGBB is used as is, and any other length keeps the default
                // fill.
                backgroundColor = color.replace("#", "#33");
            } else if (color.length() == 9) {
                backgroundColor = color;
            }
            String strokeColor = color;
            // For a short form such as #fff, the stroke reuses the fill, so both come from the
            // default.
            if (color.length() < 7) {
                strokeColor = backgroundColor;
            }
            drawable.setColor(Color.parseColor(backgroundColor));
            // Stroke width is 2 pixels, not dp.
            drawable.setStroke(2, Color.parseColor(strokeColor));
        }
        return drawable;
    }

    /**
     * 获取已选数据
     */
    public List<SkillData> getSelectedData() {
        List<SkillData> selectedData = new ArrayList<>();
        // Single mode reads selectedPosition and multi mode scans the flags; with maxSelectCount 0
        // or less the result is empty.
        if (maxSelectCount == 1) {
            if (selectedPosition >= 0) {
                selectedData.add(data.get(selectedPosition));
            }
        } else if (maxSelectCount > 1) {
            for (SkillData datum : data) {
                if (datum.isSelected()) {
                    selectedData.add(datum);
                }
            }
        }
        return selectedData;
    }

    /**
     * 清空所有数据的选择
     */
    public void clearSelected() {
        // Requires setData to have run with a non-null list. The setData call below rebuilds every
        // page, so highlighted item views are replaced.
        for (SkillData datum : data) {
            datum.setSelected(false);
        }
        selectedPosition = -1;
        lastClickItem = null;
        setData(data);
    }

    /**
     * 获取数据
     */
    public List<SkillData> getData() {
        return data;
    }

    /**
     * 设置数据
     */
    public void setData(List<SkillData> data) {
        this.data = data;
        pages = new ArrayList<>();
        // On null or empty input, pages is emptied but the ViewPager keeps its previous adapter
        // and indicator.
        if (data == null || data.size() == 0) {
            return;
        }
        // Trace with pageSize 6: 13 items give number 2 and pages of 6, 6 and 1. With 12 items,
        // the third pass stops at j 0 with an empty list, which is skipped, leaving 2 pages.
        int number = data.size() / pageSize;
        boolean isFirst;
        for (int i = 0; i < number + 1; i++) {
            isFirst = false;
            List<SkillData> pageData = new ArrayList<>();
            for (int j = 0; j < pageSize; j++) {
                // isFirst records that the end of data was reached, which ends the outer loop
                // after this page.
                if (i * pageSize + j == data.size()) {
                    isFirst = true;
                    break;
                }
                pageData.add(data.get(i * pageSize + j));
            }
            if (pageData.size() > 0) {
                pages.add(skillPage(pageData));
            }
            if (isFirst) {
                break;
            }
        }
        viewPager.setAdapter(new BaseViewPagerAdapter<>(pages));
        // Resyncs currentPage to the pager's item after the new adapter is set.
        currentPage = viewPager.getCurrentItem();
        indicatorView.setupWithViewPager(viewPager);
    }

    /**
     * 获取当前页面下标
     */
    public int getCurrentPagePosition() {
        return currentPage;
    }

    /**
     * 设置最大可选数据，默认为 3
     */
    public void setMaxSelectCount(int maxSelectCount) {
        // Existing selections are not converted; see getSelectedData for how the mode affects
        // results.
        this.maxSelectCount = maxSelectCount;
    }

}
