// Stand-in for the MultiStatePage library (not served): only what the app calls.
package com.zy.multistatepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** One page state (error, empty, ...) that a MultiStateContainer can show over its content. */
public abstract class MultiState {
    public abstract View onCreateMultiStateView(Context context, LayoutInflater inflater, MultiStateContainer container);

    public abstract void onMultiStateViewCreate(View view);

    /** The view whose tap reloads, when enableReload() is true. */
    public View bindRetryView() { return null; }

    public boolean enableReload() { return false; }
}
