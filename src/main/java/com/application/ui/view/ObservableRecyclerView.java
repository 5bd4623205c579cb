/*
 * A RecyclerView subclass that adds nothing beyond its two constructors, which pass straight to
 * the parent. Layout inflation uses the constructor that takes attrs.
 */
package com.application.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The course screen's list.
 */
public class ObservableRecyclerView extends RecyclerView {
    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
