// Stand-in for the MultiStatePage library (not served): only what the app calls.
package com.zy.multistatepage;

import android.view.View;
import android.view.ViewGroup;

public class MultiStatePage {
    public interface OnRetryEventListener {
        void onRetryEvent(MultiStateContainer container);
    }

    /** Puts a MultiStateContainer in the target's place (same parent, index and layout params) holding the target. */
    public static MultiStateContainer bindMultiState(View target, OnRetryEventListener listener) {
        MultiStateContainer container = new MultiStateContainer(target.getContext(), target, listener);
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(container, index, lp);
        }
        container.addView(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }
}
