/*
 * Inflates a title bar layout into this FrameLayout and offers setters for its back text, title,
 * right image and right text. By default the back action walks the context chain to find the
 * hosting activity and finishes it; setOnBackListener replaces that listener outright. The right
 * image and right text become visible only once their setters run.
 */
package com.mirotro.a30seconds.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.mirotro.a30seconds.databinding.TitlebarNormalBinding;

/**
 * Title bar with a back button (finishes its activity unless another listener is set), a title
 * and an optional right text and image, each shown once it is set.
 */
public class NormalTitleBar extends FrameLayout {

    private final TitlebarNormalBinding mBinding;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this frame, so it becomes this view's
        // child.
        mBinding = TitlebarNormalBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvBack.setOnClickListener(v -> {
            // getContext() may be a wrapper such as a themed context, so the activity is searched
            // for rather than cast; if none is found the tap does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Unwraps base contexts until one is an Activity. The loop ends with null as soon as it
     * reaches a context that is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public String getTitleText() {
        return mBinding.tvTitle.getText().toString();
    }

    public void setTitleText(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mBinding.tvTitle.setTextColor(color);
    }

    /**
     * The resource is drawn left of the back text; passing 0 for the other sides leaves them
     * empty.
     */
    public void setLeftImagSrc(int resId) {
        mBinding.tvBack.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setRightImagSrc(int resId) {
        mBinding.imageRight.setImageResource(resId);
        mBinding.imageRight.setVisibility(VISIBLE);
    }

    public void setRightTitle(String text) {
        mBinding.tvRight.setText(text);
        mBinding.tvRight.setVisibility(VISIBLE);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        mBinding.tvBack.setOnClickListener(listener);
    }

    public void setOnRightImageListener(View.OnClickListener listener) {
        mBinding.imageRight.setOnClickListener(listener);
    }

    public void setOnRightTextListener(View.OnClickListener listener) {
        mBinding.tvRight.setOnClickListener(listener);
    }

    /**
     * Moves the content below the status bar, for screens drawn under it.
     */
    public void setStatusBarPadding() {
        // Keeps the existing left, right and bottom padding and replaces only the top with the
        // status bar height, so a second call sets the same value rather than doubling it.
        setPadding(getPaddingLeft(), BarUtils.getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Colours the inner commonTitle view, not this frame, so the top padding added by
     * setStatusBarPadding keeps the frame's own background.
     */
    public void setBackGroundColor(int color) {
        mBinding.commonTitle.setBackgroundColor(color);
    }
}
