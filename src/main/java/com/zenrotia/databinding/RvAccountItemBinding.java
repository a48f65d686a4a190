/*
 * Binds the rv_account_item layout, whose RelativeLayout root is also the rlView field, to typed
 * fields for an image and a name label. Both inflate overloads pass the inflated root to bind.
 * bind finds the two child views, reuses the root for rlView, and throws if either child is
 * absent.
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
 * rootView and rlView always refer to the same object, because bind passes the root for both
 * constructor arguments.
 */
public final class RvAccountItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final RelativeLayout rlView;

    @NonNull
    public final TextView tvName;

    private RvAccountItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
            @NonNull RelativeLayout rlView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.iv = iv;
        this.rlView = rlView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true; attaching is done by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.rv_account_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvAccountItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // rlView is the root itself, so it is taken by cast instead of by lookup and cannot be
            // missing. A root of any other type throws ClassCastException here, before tvName is
            // searched.
            RelativeLayout rlView = (RelativeLayout) rootView;

            // This id is read from com.zenrotia.tiu.R. A miss here reports this id, since iv was
            // already found.
            id = com.zenrotia.tiu.R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // getRoot() and rlView return the same view, so code may use either one.
            return new RvAccountItemBinding((RelativeLayout) rootView, iv, rlView, tvName);
        }
        // Lookups stop at the first miss, so if both iv and tvName are absent, the message names
        // only iv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
