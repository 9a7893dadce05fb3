package com.mirotro.a30seconds.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView the call screens' chat lists are declared with.
 */
public class RecycleViewCustomer extends RecyclerView {

    public RecycleViewCustomer(Context context) {
        super(context);
    }

    public RecycleViewCustomer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
