/*
 * Holds typed references to the views of the regular_payment_dialog_modal layout: a LinearLayout
 * root with a close image, a header, an image button, two MaterialEditText inputs and two text
 * views. Callers get an instance only through the inflate overloads or bind, and both inflate
 * overloads end in bind. bind looks up each view, then either builds the binding or throws an
 * exception naming the first id it could not find. The private constructor only stores references,
 * so all checking happens in bind.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Instances never change: the private constructor assigns each field once, and bind calls it only
 * after every lookup returned non-null, so callers can read the fields without null checks.
 */
public final class RegularPaymentDialogModalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeIv;

    @NonNull
    public final LinearLayout headerLl;

    @NonNull
    public final AppCompatImageButton ibQuaroDexPayChoice;

    @NonNull
    public final MaterialEditText minimumBalanceEt;

    @NonNull
    public final MaterialEditText sumEt;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView tvQuaroDexPay;

    /**
     * Arguments are matched by position. The two MaterialEditText and the two TextView parameters
     * share types, so swapping them at the call in bind would still compile but bind the wrong
     * views.
     */
    private RegularPaymentDialogModalBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView closeIv, @NonNull LinearLayout headerLl,
            @NonNull AppCompatImageButton ibQuaroDexPayChoice,
            @NonNull MaterialEditText minimumBalanceEt, @NonNull MaterialEditText sumEt,
            @NonNull TextView titleTv, @NonNull TextView tvQuaroDexPay) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.headerLl = headerLl;
        this.ibQuaroDexPayChoice = ibQuaroDexPayChoice;
        this.minimumBalanceEt = minimumBalanceEt;
        this.sumEt = sumEt;
        this.titleTv = titleTv;
        this.tvQuaroDexPay = tvQuaroDexPay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows ViewBinding.getRoot to LinearLayout so callers can use layout methods without a
        // cast; it is the same view that bind received.
        return rootView;
    }

    @NonNull
    public static RegularPaymentDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container, and the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegularPaymentDialogModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to the parent's
        // type, while attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.regular_payment_dialog_modal, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null; despite the @Nullable
            // annotation, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegularPaymentDialogModalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives failures a single exit. Each step writes its id into id before
        // searching, so after any break the variable holds exactly the id that was not found, and
        // the lookups after it are skipped.
        missingId: {
            id = R.id.closeIv;
            AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.headerLl;
            LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
            if (headerLl == null) {
                break missingId;
            }

            // This id and the two after it are read from com.zenrotia.tiu.R, not com.zenrotia.R.
            id = com.zenrotia.tiu.R.id.ibQuaroDexPayChoice;
            AppCompatImageButton ibQuaroDexPayChoice = ViewBindings.findChildViewById(rootView, id);
            if (ibQuaroDexPayChoice == null) {
                break missingId;
            }

            id = R.id.minimumBalanceEt;
            MaterialEditText minimumBalanceEt = ViewBindings.findChildViewById(rootView, id);
            if (minimumBalanceEt == null) {
                break missingId;
            }

            id = R.id.sumEt;
            MaterialEditText sumEt = ViewBindings.findChildViewById(rootView, id);
            if (sumEt == null) {
                break missingId;
            }

            // Ids from both R classes pass through the same id variable, so the error message
            // below names whichever one failed.
            id = com.zenrotia.tiu.R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tvQuaroDexPay;
            TextView tvQuaroDexPay = ViewBindings.findChildViewById(rootView, id);
            if (tvQuaroDexPay == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed. A root that is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view message.
            return new RegularPaymentDialogModalBinding((LinearLayout) rootView, closeIv, headerLl,
                    ibQuaroDexPayChoice, minimumBalanceEt, sumEt, titleTv, tvQuaroDexPay);
        }
        // getResourceName turns the numeric id back into its resource name; for example, an absent
        // sumEt gives a message ending in id/sumEt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
