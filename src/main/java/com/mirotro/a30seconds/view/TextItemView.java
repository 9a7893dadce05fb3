/*
 * Row view that inflates R.layout.item_text into itself and gives access to its title, description
 * and right arrow. The three-argument constructor does the setup: init must run before getValues,
 * because XML attributes are applied straight to the inflated child views. After that, the public
 * setters change the same children at runtime.
 */
package com.mirotro.a30seconds.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.mirotro.a30seconds.R;
import com.mirotro.a30seconds.utils.DisplayUtil;

/**
 * 多个颜色的item布局
 */
public class TextItemView extends RelativeLayout {
    /**
     * Kept so getValues can obtain styled attributes after init.
     */
    Context context;

    private RelativeLayout itemView;
    private TextView itemTitle;
    private TextView itemDesc;
    private ImageView arrowIv;

    public TextItemView(Context context) {
        this(context, null);
    }

    public TextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
        if (attrs != null) {
            getValues(attrs);
        }
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.item_text, this);
        itemView = findViewById(R.id.item_root);
        itemTitle = findViewById(R.id.item_title);
        itemDesc = findViewById(R.id.item_desc);
        arrowIv = findViewById(R.id.item_arrow_right);
    }

    private void getValues(AttributeSet attrs) {
        // getIndexCount counts only attributes set in the XML, so unset ones leave the layout's
        // own values in place.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextItemView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            // 下标对应 R.styleable.TextItemView 中的属性顺序
            if (attr == 2) {
                setLeftDrawable(itemTitle, typedArray.getDrawable(attr));
            } else if (attr == 4) {
                itemTitle.setText(typedArray.getText(attr));
            } else if (attr == 0) {
                itemDesc.setText(typedArray.getText(attr));
            } else if (attr == 5) {
                itemTitle.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.color_A3A3AB)));
            } else if (attr == 1) {
                itemDesc.setTextColor(typedArray.getColor(attr, getResources().getColor(R.color.white)));
            } else if (attr == 3) {
                // The arrow hides only when the attribute is explicitly false; a missing value
                // defaults to true.
                if (!typedArray.getBoolean(attr, true)) {
                    arrowIv.setVisibility(GONE);
                }
            }
        }
        // The TypedArray must not be read after recycle.
        typedArray.recycle();
    }

    /**
     * drawable must be non-null. It is sized to its minimum width and height, placed left of the
     * text and given a 15dp gap.
     */
    public void setLeftDrawable(TextView tv, Drawable drawable) {
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(drawable, null, null, null);
        tv.setCompoundDrawablePadding(DisplayUtil.dp2px(tv.getContext(), 15));
    }

    public void setTitle(String title) {
        itemTitle.setText(title);
    }

    public void setTitleSize(int titleSize) {
        // TextView.setTextSize(float) reads the number as sp.
        itemTitle.setTextSize(titleSize);
    }

    public void setDesc(String desc) {
        itemDesc.setText(desc);
    }

    public ImageView getArrowImageView(){
        return arrowIv;
    }

    /**
     * Takes a color resource id, not a color value; it is resolved through getResources().
     */
    public void setTitleColor(@ColorRes int color) {
        itemTitle.setTextColor(getResources().getColor(color));
    }

    public void setDescColor(@ColorRes int color) {
        itemDesc.setTextColor(getResources().getColor(color));
    }
}
