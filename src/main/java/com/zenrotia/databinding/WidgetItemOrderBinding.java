/*
 * Binds an inflated widget_item_order layout to typed fields: its RelativeLayout root and eight
 * TextViews. Either inflate overload inflates the layout and passes the root to bind. bind checks
 * the children one at a time in a fixed order and breaks out at the first id it cannot find,
 * turning that id into an exception message. An instance exists only when all eight lookups
 * succeed, and its fields are final, so it keeps pointing at the views of one tree.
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
 * A view binding class for the layout {@code R.layout.widget_item_order}.
 */
public final class WidgetItemOrderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView qqq;

    /**
     * Refers to the same object as rootView, since both come from casting the view passed to bind.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvFio;

    @NonNull
    public final TextView tvMarkSource;

    @NonNull
    public final TextView tvNumberOrder;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvQuantityAndName;

    @NonNull
    public final TextView tvTime;

    private WidgetItemOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView qqqName,
                                   @NonNull RelativeLayout rlRootName, @NonNull TextView tvCityName,
                                   @NonNull TextView tvFioName, @NonNull TextView tvMarkSourceName,
                                   @NonNull TextView tvNumberOrderName,
                                   @NonNull TextView tvPriceName,
                                   @NonNull TextView tvQuantityAndNameName,
                                   @NonNull TextView tvTimeName) {
        this.rootView = rootView;
        this.qqq = qqqName;
        this.rlRoot = rlRootName;
        this.tvCity = tvCityName;
        this.tvFio = tvFioName;
        this.tvMarkSource = tvMarkSourceName;
        this.tvNumberOrder = tvNumberOrderName;
        this.tvPrice = tvPriceName;
        this.tvQuantityAndName = tvQuantityAndNameName;
        this.tvTime = tvTimeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone row: no parent is used for layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetItemOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching
        // is then done by hand, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.widget_item_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemOrderBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        missingId: {
            id = R.id.qqq;
            TextView qqq = ViewBindings.findChildViewById(rootView, id);
            if (qqq == null) {
                break missingId;
            }

            // The root is cast after the first lookup succeeds. If the root is not a
            // RelativeLayout, this line throws ClassCastException before any later id is checked.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            // tv_city, tv_number_order, tv_price, tv_quantity_and_name and tv_time come from
            // com.zenrotia.tiu.R. qqq, tv_fio and tv_mark_source come from com.zenrotia.R.
            id = com.zenrotia.tiu.R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_fio;
            TextView tvFio = ViewBindings.findChildViewById(rootView, id);
            if (tvFio == null) {
                break missingId;
            }

            id = R.id.tv_mark_source;
            TextView tvMarkSource = ViewBindings.findChildViewById(rootView, id);
            if (tvMarkSource == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_number_order;
            TextView tvNumberOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOrder == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_quantity_and_name;
            TextView tvQuantityAndName = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityAndName == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order. Seven of them are TextViews,
            // so swapping two would still compile but expose the wrong view under a field name.
            return new WidgetItemOrderBinding((RelativeLayout) rootView, qqq, rlRoot, tvCity,
                    tvFio, tvMarkSource, tvNumberOrder, tvPrice, tvQuantityAndName, tvTime);
        }
        // getResourceName turns the saved int id into a readable resource name. Example: if
        // tv_mark_source is the first absent view, the breaks at tv_city and tv_fio are not taken,
        // id holds R.id.tv_mark_source, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
