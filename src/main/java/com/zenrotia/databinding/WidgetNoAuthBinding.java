/*
 * Binds an inflated widget_no_auth layout to typed fields for its RelativeLayout root, an
 * ImageView and a TextView. Both inflate overloads route through bind, which looks up the two
 * children in a fixed order. bind constructs the binding only if both are present and otherwise
 * throws a NullPointerException naming the first absent id.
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
 * A view binding class for the layout {@code R.layout.widget_no_auth}.
 */
public final class WidgetNoAuthBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvTitle;

    private WidgetNoAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewName,
                                @NonNull TextView tvTitleName) {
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
    public static WidgetNoAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetNoAuthBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater's return value as the layout's own root. With attachToParent
        // true, a null parent would fail at addView, so callers must pass one.
        View root = inflater.inflate(R.layout.widget_no_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetNoAuthBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        missingId: {
            // This id comes from com.zenrotia.tiu.R, and tv_title comes from com.zenrotia.R.
            id = com.zenrotia.tiu.R.id.imageView;
            // The ImageView type comes from the assignment target. A matching id on a different
            // view type throws ClassCastException here instead of the missing-id exception.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after both lookups succeed.
            return new WidgetNoAuthBinding((RelativeLayout) rootView, imageView, tvTitle);
        }
        // Example: with imageView present but tv_title absent, id was last set to R.id.tv_title,
        // and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
