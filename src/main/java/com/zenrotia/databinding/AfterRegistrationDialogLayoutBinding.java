/*
 * Binds the after_registration_dialog_layout layout: one icon and two text views under a
 * LinearLayout root. The inflate overloads inflate that layout and pass its top view to bind. bind
 * looks up the three children by id and then builds the instance, throwing if any child is absent.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class AfterRegistrationDialogLayoutBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind fills it by casting the bound view, so it
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView fabIcon;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private AfterRegistrationDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView fabIcon,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.fabIcon = fabIcon;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false), which creates the view without a parent and
     * without attaching it.
     */
    @NonNull
    public static AfterRegistrationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static AfterRegistrationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root even when a
        // parent is supplied. Attaching happens separately below.
        View root = inflater.inflate(R.layout.after_registration_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order fab_icon, tv_description, tv_title, and only the first missing one
     * is reported. The root cast to LinearLayout happens last, after all three lookups have
     * succeeded.
     */
    @NonNull
    public static AfterRegistrationDialogLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.fab_icon;
            ImageView fabIcon = ViewBindings.findChildViewById(rootView, id);
            if (fabIcon == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new AfterRegistrationDialogLayoutBinding((LinearLayout) rootView, fabIcon,
                    tvDescription, tvTitle);
        }
        // id still holds the lookup that failed, and getResourceName renders it as
        // package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
