/*
 * Binds the item_prolong_package_non_paid layout, a LinearLayout root with an icon, two nested
 * LinearLayouts and two text views. The inflate overloads create the view tree and pass it to
 * bind, which resolves the five children in declaration order and builds the binding only when all
 * are found. Its fields then keep those same view objects for the binding's lifetime, and getRoot
 * returns the bound root.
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

public final class ItemProlongPackageNonPaidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView prolongTextView;

    /**
     * Reachable only from bind, so every argument has already passed a null check.
     */
    private ItemProlongPackageNonPaidBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull LinearLayout llBody, @NonNull LinearLayout llCount,
            @NonNull TextView nameTextView, @NonNull TextView prolongTextView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llBody = llBody;
        this.llCount = llCount;
        this.nameTextView = nameTextView;
        this.prolongTextView = prolongTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProlongPackageNonPaidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses parent only for layout params during inflation and attaches manually afterwards.
     * attachToParent true requires a non-null parent, otherwise addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemProlongPackageNonPaidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_prolong_package_non_paid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProlongPackageNonPaidBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Each null result breaks out with id set to the failing ID. For example, if ll_count is
        // absent, ivIcon and llBody are found, then the block exits and the message names
        // ll_count.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_body;
            LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
            if (llBody == null) {
                break missingId;
            }

            id = R.id.ll_count;
            LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
            if (llCount == null) {
                break missingId;
            }

            // nameTextView's ID comes from com.zenrotia.tiu.R, the others from com.zenrotia.R. The
            // lookup matches only the int value.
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

            // The root is cast to LinearLayout only here, so a root of another type throws
            // ClassCastException after all the child lookups succeed.
            return new ItemProlongPackageNonPaidBinding((LinearLayout) rootView, ivIcon, llBody,
                    llCount, nameTextView, prolongTextView);
        }
        // getResourceName converts the stored int into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
