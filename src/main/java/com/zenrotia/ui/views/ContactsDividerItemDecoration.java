/*
 * Passes VERTICAL to DividerItemDecoration, so each row of a contacts, orders or reviews list gets
 * the theme's list divider.
 */
package com.zenrotia.ui.views;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * Thin horizontal line between the rows of a vertical contacts, orders or reviews list.
 */
public class ContactsDividerItemDecoration extends DividerItemDecoration {

    public ContactsDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
