/*
 * Binds the cabinet_widget layout: a RelativeLayout root holding six text views. The inflate
 * overloads inflate the layout and hand its top view to bind. bind first casts that view to
 * RelativeLayout, then finds each text view by id, and only then constructs the binding. A missing
 * text view makes bind throw instead of returning.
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

public final class CabinetWidgetBinding implements ViewBinding {
    /**
     * The top view returned by getRoot. It is the same object as rlWidget, because bind passes the
     * one cast view into both constructor slots.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not found by lookup: bind assigns the cast root view here, so it always equals rootView.
     */
    @NonNull
    public final RelativeLayout rlWidget;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvCompanyValue;

    @NonNull
    public final TextView tvNewMessage;

    @NonNull
    public final TextView tvNewMessageValue;

    @NonNull
    public final TextView tvNewOrder;

    @NonNull
    public final TextView tvNewOrderValue;

    /**
     * Called only from bind after all six text views were found, so every argument is non-null.
     */
    private CabinetWidgetBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlWidget,
            @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyValue, @NonNull TextView tvNewMessage,
            @NonNull TextView tvNewMessageValue, @NonNull TextView tvNewOrder, @NonNull TextView tvNewOrderValue) {
        this.rootView = rootView;
        this.rlWidget = rlWidget;
        this.tvCompanyName = tvCompanyName;
        this.tvCompanyValue = tvCompanyValue;
        this.tvNewMessage = tvNewMessage;
        this.tvNewMessageValue = tvNewMessageValue;
        this.tvNewOrder = tvNewOrder;
        this.tvNewOrderValue = tvNewOrderValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false), so the view has no parent and nothing is
     * attached.
     */
    @NonNull
    public static CabinetWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since parent.addView is invoked directly.
     */
    @NonNull
    public static CabinetWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the layout root, not parent, is returned to bind; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.cabinet_widget, parent, false);
        // Attaching by hand after inflating keeps bind working on the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, and its descendants must carry all six text-view ids. The
     * search never matches rootView itself.
     */
    @NonNull
    public static CabinetWidgetBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // A break from this block leaves id holding the lookup that failed, which the code after
        // the block reports.
        missingId: {
            // The root cast comes first in this method, so a root of the wrong type throws
            // ClassCastException before any missing view could be reported.
            RelativeLayout rlWidget = (RelativeLayout) rootView;

            // Lookups go in field order, and the first null wins. If tv_company_name and
            // tv_new_order are both absent, only tv_company_name appears in the message.
            id = R.id.tv_company_name;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tv_company_value;
            TextView tvCompanyValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyValue == null) {
                break missingId;
            }

            id = R.id.tv_new_message;
            TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMessage == null) {
                break missingId;
            }

            id = R.id.tv_new_message_value;
            TextView tvNewMessageValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewMessageValue == null) {
                break missingId;
            }

            id = R.id.tv_new_order;
            TextView tvNewOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvNewOrder == null) {
                break missingId;
            }

            // Last lookup: once this succeeds, every required view has been found.
            id = R.id.tv_new_order_value;
            TextView tvNewOrderValue = ViewBindings.findChildViewById(rootView, id);
            if (tvNewOrderValue == null) {
                break missingId;
            }

            // rootView is cast a second time here. Both constructor slots receive the same object
            // that rlWidget already holds.
            return new CabinetWidgetBinding((RelativeLayout) rootView, rlWidget, tvCompanyName,
                    tvCompanyValue, tvNewMessage, tvNewMessageValue, tvNewOrder, tvNewOrderValue);
        }
        // getResourceName converts the failed id into package:type/name text for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
