/*
 * Passes VERTICAL to DividerItemDecoration, which then draws the theme's list divider between the
 * rows of the clients list.
 */
package com.zenrotia.ui.views;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin horizontal line between the rows of the vertical clients list.
 */
public class ClientsDividerItemDecoration extends DividerItemDecoration {

    public ClientsDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
