/*
 * Passes the context, orientation and reverse flag straight to LinearLayoutManager and adds no
 * layout behaviour of its own.
 */
package com.ralrovex.turkishhome.Adapters;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout manager of the app's lists.
 */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
