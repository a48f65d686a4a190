/*
 * Gives typed, non-null references to the views of the item_product_opinion layout, whose root is
 * a CardView. A caller either inflates the layout through one of the two inflate methods or passes
 * an already inflated view to bind. Both routes end in bind, which finds fourteen children by ID
 * and hands them to the private constructor. Every field is final, so the binding never searches
 * the hierarchy again, and getRoot returns the same CardView that was inflated or bound.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenrotia.R;

public final class ItemProductOpinionBinding implements ViewBinding {
    /**
     * Set only from bind's cast of the incoming view. A root that is not a CardView fails there
     * with a ClassCastException and never reaches this field.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivOther;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final LinearLayout llMainView;

    @NonNull
    public final LinearLayout llProduct;

    @NonNull
    public final LinearLayout opinionParentView;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final RelativeLayout rlOther;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvOpinion;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOther;

    @NonNull
    public final TextView tvProduct;

    @NonNull
    public final TextView tvRatingLabel;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor just stores them.
     */
    private ItemProductOpinionBinding(@NonNull CardView rootView, @NonNull ImageView ivOther,
            @NonNull ImageView ivProduct, @NonNull LinearLayout llMainView,
            @NonNull LinearLayout llProduct, @NonNull LinearLayout opinionParentView,
            @NonNull SimpleRatingBar ratingBar, @NonNull RelativeLayout rlOther,
            @NonNull TextView tvName, @NonNull TextView tvOpinion, @NonNull TextView tvOrder,
            @NonNull TextView tvOther, @NonNull TextView tvProduct,
            @NonNull TextView tvRatingLabel, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivOther = ivOther;
        this.ivProduct = ivProduct;
        this.llMainView = llMainView;
        this.llProduct = llProduct;
        this.opinionParentView = opinionParentView;
        this.ratingBar = ratingBar;
        this.rlOther = rlOther;
        this.tvName = tvName;
        this.tvOpinion = tvOpinion;
        this.tvOrder = tvOrder;
        this.tvOther = tvOther;
        this.tvProduct = tvProduct;
        this.tvRatingLabel = tvRatingLabel;
        this.tvTime = tvTime;
    }

    /**
     * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
     * without casting.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root therefore gets no layout params from a container and is
     * attached nowhere, so the caller must add getRoot() to a view group itself.
     */
    @NonNull
    public static ItemProductOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attachToRoot false, so the root gets layout params generated by
     * parent, and attaches it by hand only on request. With attachToParent true, parent must be
     * non-null or addView throws a NullPointerException; with false, parent may be null.
     */
    @NonNull
    public static ItemProductOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_opinion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing child is reported only after the root
        // is already inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemProductOpinionBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // On a failed lookup, break leaves the block with id still holding the ID just tried,
        // which skips the constructor and reaches the throw below. Lookups run in field order, so
        // if both ivOther and tvTime are absent the message names ivOther.
        missingId: {
            id = com.zenrotia.tiu.R.id.ivOther;
            ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
            if (ivOther == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.ivProduct;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.llMainView;
            LinearLayout llMainView = ViewBindings.findChildViewById(rootView, id);
            if (llMainView == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.llProduct;
            LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
            if (llProduct == null) {
                break missingId;
            }

            // This ID and rlOther's come from com.zenrotia.R while the others use
            // com.zenrotia.tiu.R. The lookup only compares the int value, so the source class
            // makes no difference here.
            id = R.id.opinionParentView;
            LinearLayout opinionParentView = ViewBindings.findChildViewById(rootView, id);
            if (opinionParentView == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.ratingBar;
            SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rlOther;
            RelativeLayout rlOther = ViewBindings.findChildViewById(rootView, id);
            if (rlOther == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_opinion;
            TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
            if (tvOpinion == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tvOther;
            TextView tvOther = ViewBindings.findChildViewById(rootView, id);
            if (tvOther == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tvProduct;
            TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
            if (tvProduct == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_rating_label;
            TextView tvRatingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingLabel == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // A root that is not a CardView throws ClassCastException here even when all fourteen
            // children were found.
            return new ItemProductOpinionBinding((CardView) rootView, ivOther, ivProduct, llMainView,
                    llProduct, opinionParentView, ratingBar, rlOther, tvName, tvOpinion, tvOrder,
                    tvOther, tvProduct, tvRatingLabel, tvTime);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
