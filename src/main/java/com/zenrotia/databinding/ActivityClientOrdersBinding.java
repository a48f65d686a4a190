/*
 * Binds R.layout.activity_client_orders, whose LinearLayout root must hold a RecyclerView and a
 * Toolbar. inflate inflates the layout, attaches it to a parent only on request and passes the
 * root to bind. bind returns a binding or throws NullPointerException naming the first missing id.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class ActivityClientOrdersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView reviewsRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityClientOrdersBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView reviewsRecyclerView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.reviewsRecyclerView = reviewsRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClientOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClientOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind casts to
        // LinearLayout. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_client_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClientOrdersBinding bind(@NonNull View rootView) {
        int id;
        // Both ids here come from com.zenrotia.tiu.R. The lookup compares only their integer values.
        id = com.zenrotia.tiu.R.id.reviewsRecyclerView;
        RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView,
                com.zenrotia.tiu.R.id.reviewsRecyclerView);
        if (reviewsRecyclerView != null) {
            id = com.zenrotia.tiu.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
            if (toolbar != null) {
                return new ActivityClientOrdersBinding((LinearLayout) rootView,
                        reviewsRecyclerView, toolbar);
            }
        }
        // id holds reviewsRecyclerView's id if the first lookup failed, and toolbar's if only the
        // second did. getResourceName supplies the full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
