/*
 * Binds the item_quarodex layout, a RelativeLayout root with a check image, two bordered
 * LinearLayouts, a MaterialEditText and five text views. Both inflate overloads pass the inflated
 * tree to bind. bind checks each child in declaration order and takes rlQuaroDexItem from the root
 * itself rather than by lookup. Only when every check passes does it build the binding; otherwise
 * it throws, naming the first ID that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.zenrotia.R;

/**
 * Binding for item_quarodex. The root RelativeLayout is also exposed as rlQuaroDexItem, and every
 * other field is a required child that bind guarantees is non-null.
 */
public final class ItemQuarodexBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llBorder;

    @NonNull
    public final LinearLayout llBorderCustom;

    @NonNull
    public final RelativeLayout rlQuaroDexItem;

    /**
     * MaterialEditText comes from the com.rengwuxian.materialedittext library. The lookup's
     * generic cast turns a view of another class with this ID into a ClassCastException.
     */
    @NonNull
    public final MaterialEditText teCustomSum;

    @NonNull
    public final TextView tvQuaroDexCustomText;

    @NonNull
    public final TextView tvQuaroDexNewSum;

    @NonNull
    public final TextView tvQuaroDexOldSum;

    @NonNull
    public final TextView tvQuaroDexText;

    @NonNull
    public final TextView tvQuaroDexTitle;

    /**
     * Receives rootView and rlQuaroDexItem as the same object whenever it is called from bind.
     */
    private ItemQuarodexBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llBorder, @NonNull LinearLayout llBorderCustom,
            @NonNull RelativeLayout rlQuaroDexItem, @NonNull MaterialEditText teCustomSum,
            @NonNull TextView tvQuaroDexCustomText, @NonNull TextView tvQuaroDexNewSum,
            @NonNull TextView tvQuaroDexOldSum, @NonNull TextView tvQuaroDexText,
            @NonNull TextView tvQuaroDexTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.llBorder = llBorder;
        this.llBorderCustom = llBorderCustom;
        this.rlQuaroDexItem = rlQuaroDexItem;
        this.teCustomSum = teCustomSum;
        this.tvQuaroDexCustomText = tvQuaroDexCustomText;
        this.tvQuaroDexNewSum = tvQuaroDexNewSum;
        this.tvQuaroDexOldSum = tvQuaroDexOldSum;
        this.tvQuaroDexText = tvQuaroDexText;
        this.tvQuaroDexTitle = tvQuaroDexTitle;
    }

    /**
     * Returns the same object as the public rlQuaroDexItem field, so either reference can be used.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuarodexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only shapes the layout params, then calls addView
     * when attachToParent is true. That path needs a non-null parent, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static ItemQuarodexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_quarodex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuarodexBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // A failed lookup breaks out with id holding the ID just tried. If ivCheck and
        // tvQuaroDexTitle are both missing, the message names ivCheck.
        missingId: {
            id = com.zenrotia.tiu.R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.llBorder;
            LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
            if (llBorder == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.llBorderCustom;
            LinearLayout llBorderCustom = ViewBindings.findChildViewById(rootView, id);
            if (llBorderCustom == null) {
                break missingId;
            }

            // findChildViewById searches only descendants and skips the view itself, so the root
            // can only be obtained by casting. This cast sits between lookups, so a root that is
            // not a RelativeLayout throws ClassCastException before teCustomSum and the later
            // children are checked.
            RelativeLayout rlQuaroDexItem = (RelativeLayout) rootView;

            id = com.zenrotia.tiu.R.id.teCustomSum;
            MaterialEditText teCustomSum = ViewBindings.findChildViewById(rootView, id);
            if (teCustomSum == null) {
                break missingId;
            }

            // This ID and tvQuaroDexText's come from com.zenrotia.R, the rest from
            // com.zenrotia.tiu.R. The lookup treats them alike because only the int value is
            // compared.
            id = R.id.tvQuaroDexCustomText;
            TextView tvQuaroDexCustomText = ViewBindings.findChildViewById(rootView, id);
            if (tvQuaroDexCustomText == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tvQuaroDexNewSum;
            TextView tvQuaroDexNewSum = ViewBindings.findChildViewById(rootView, id);
            if (tvQuaroDexNewSum == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tvQuaroDexOldSum;
            TextView tvQuaroDexOldSum = ViewBindings.findChildViewById(rootView, id);
            if (tvQuaroDexOldSum == null) {
                break missingId;
            }

            id = R.id.tvQuaroDexText;
            TextView tvQuaroDexText = ViewBindings.findChildViewById(rootView, id);
            if (tvQuaroDexText == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tvQuaroDexTitle;
            TextView tvQuaroDexTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuaroDexTitle == null) {
                break missingId;
            }

            // Casts the root again. By this point it cannot fail, because the same cast already
            // succeeded at rlQuaroDexItem.
            return new ItemQuarodexBinding((RelativeLayout) rootView, ivCheck, llBorder,
                    llBorderCustom, rlQuaroDexItem, teCustomSum, tvQuaroDexCustomText,
                    tvQuaroDexNewSum, tvQuaroDexOldSum, tvQuaroDexText, tvQuaroDexTitle);
        }
        // getResourceName turns the failing int ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
