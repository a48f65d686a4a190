/*
 * Binds an inflated widget_item_test layout, a RelativeLayout root holding one required TextView,
 * to typed fields. Both inflate overloads inflate the layout and defer to bind. bind throws a
 * NullPointerException naming the id when that TextView is not found.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

/**
 * A view binding class for the layout {@code R.layout.widget_item_test}.
 */
public final class WidgetItemTestBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvItemText;

    private WidgetItemTestBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextView tvItemTextName) {
        this.rootView = rootView;
        this.tvItemText = tvItemTextName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetItemTestBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Returning the layout root needs attachToRoot false. When attachToParent is true, parent
        // must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.widget_item_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemTestBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        missingId: {
            // This id comes from com.zenrotia.tiu.R.
            id = com.zenrotia.tiu.R.id.tvItemText;
            TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemText == null) {
                break missingId;
            }

            // The root is cast only here, after tvItemText is found. A root that is not a
            // RelativeLayout therefore throws ClassCastException rather than the missing-id
            // exception.
            return new WidgetItemTestBinding((RelativeLayout) rootView, tvItemText);
        }
        // Reached only through the break, so id is always the tvItemText id at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
