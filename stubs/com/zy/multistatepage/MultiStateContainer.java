// Stand-in for the MultiStatePage library (not served): only what the app calls.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the page content and shows one MultiState's view in its place; a tap on the retry view reports a retry. */
public class MultiStateContainer extends FrameLayout {
    private final View content;
    private final MultiStatePage.OnRetryEventListener listener;
    private View stateView;

    public MultiStateContainer(Context context, View content, MultiStatePage.OnRetryEventListener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
    }

    public void show(MultiState state) {
        showSuccess();
        stateView = state.onCreateMultiStateView(getContext(), LayoutInflater.from(getContext()), this);
        state.onMultiStateViewCreate(stateView);
        View retry = state.bindRetryView();
        if (state.enableReload() && retry != null && listener != null) {
            retry.setOnClickListener(v -> listener.onRetryEvent(this));
        }
        content.setVisibility(GONE);
        addView(stateView);
    }

    /** Back to the content. */
    public void showSuccess() {
        if (stateView != null) removeView(stateView);
        stateView = null;
        content.setVisibility(VISIBLE);
    }
}
