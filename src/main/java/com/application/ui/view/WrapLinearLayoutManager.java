/*
 * A LinearLayoutManager subclass whose only constructor passes the context to the parent, keeping
 * the default vertical orientation.
 */
package com.application.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of the course screen's list.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {
    public WrapLinearLayoutManager(Context context) {
        super(context);
    }
}
