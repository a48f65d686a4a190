package com.zenrotia.ui.orders.list.stickyHelper;

import android.view.View;

import androidx.annotation.MainThread;

/**
 * Marks which item positions are sticky headers. ViewSetup callbacks run on the main thread.
 */
public interface StickyHeaders {
    /**
     * Returns true if the item at the position represents a header.
     */
    boolean isStickyHeader(int position);

    /**
     * Callbacks for setting up and tearing down the sticky header view as it changes.
     */
    interface ViewSetup {

        @MainThread
        void setupStickyHeaderView(View stickyHeader);

        @MainThread
        void teardownStickyHeaderView(View stickyHeader);
    }
}
