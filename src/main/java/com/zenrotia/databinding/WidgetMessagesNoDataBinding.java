/*
 * Binds an inflated widget_messages_no_data layout to its RelativeLayout root, one ImageView and
 * one TextView. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * two children in order, image first, and builds the instance only if both exist. If either is
 * absent, it throws a NullPointerException naming the id that failed.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * A view binding class for the layout {@code R.layout.widget_messages_no_data}.
 */
public final class WidgetMessagesNoDataBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvTitle;

    private WidgetMessagesNoDataBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView imageViewName, @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.imageView = imageViewName;
        this.tvTitle = tvTitleName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetMessagesNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetMessagesNoDataBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns this layout's root. Attachment is
        // then done explicitly, and that requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_messages_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetMessagesNoDataBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        missingId: {
            // imageView comes from com.zenrotia.tiu.R. tv_title comes from com.zenrotia.R.
            id = com.zenrotia.tiu.R.id.imageView;
            // The generic lookup infers the ImageView type from the assignment. A child with this
            // id that is some other view type would fail with ClassCastException, not with the
            // missing-id message.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens here, after both children are found. A non-RelativeLayout root
            // surfaces only at this point.
            return new WidgetMessagesNoDataBinding((RelativeLayout) rootView, imageView, tvTitle);
        }
        // Example: if both children are missing, the first break happens at the imageView check,
        // so the message names imageView and never tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
