/*
 * Binds the item_prolong_package layout, a LinearLayout root holding an image and four text views,
 * to typed fields. Both inflate overloads funnel into bind, which finds each child by ID in a
 * fixed order and builds the binding only when all five are present. If one is missing, bind
 * throws before any binding object exists, so callers never receive a partly filled instance.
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

public final class ItemProlongPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clockImageView;

    @NonNull
    public final TextView laterTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView prolongTextView;

    @NonNull
    public final TextView timeTextView;

    private ItemProlongPackageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView clockImageView, @NonNull TextView laterTextView,
            @NonNull TextView nameTextView, @NonNull TextView prolongTextView,
            @NonNull TextView timeTextView) {
        this.rootView = rootView;
        this.clockImageView = clockImageView;
        this.laterTextView = laterTextView;
        this.nameTextView = nameTextView;
        this.prolongTextView = prolongTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProlongPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then adds the root
     * itself when attachToParent is true. A null parent with attachToParent true fails at addView
     * with a NullPointerException.
     */
    @NonNull
    public static ItemProlongPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_prolong_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProlongPackageBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // The lookups run in field order, so with laterTextView and timeTextView both absent, the
        // exception names laterTextView.
        missingId: {
            id = R.id.clockImageView;
            ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
            if (clockImageView == null) {
                break missingId;
            }

            id = R.id.laterTextView;
            TextView laterTextView = ViewBindings.findChildViewById(rootView, id);
            if (laterTextView == null) {
                break missingId;
            }

            // nameTextView is the only ID here taken from com.zenrotia.tiu.R. Only its int value
            // is compared during the lookup.
            id = com.zenrotia.tiu.R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.prolongTextView;
            TextView prolongTextView = ViewBindings.findChildViewById(rootView, id);
            if (prolongTextView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every child was found, so a root of another
            // type fails here with ClassCastException rather than with the missing-view message.
            return new ItemProlongPackageBinding((LinearLayout) rootView, clockImageView,
                    laterTextView, nameTextView, prolongTextView, timeTextView);
        }
        // id still holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
