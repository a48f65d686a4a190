/*
 * Holds typed references to the RelativeLayout root and five TextViews of an inflated
 * widget_item_message layout. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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
 * A view binding class for the layout {@code R.layout.widget_item_message}.
 */
public final class WidgetItemMessageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView qqq;

    /**
     * Same object as rootView: bind casts the one root view for this field and again when it
     * builds the instance.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final TextView tvFio;

    @NonNull
    public final TextView tvNumberMessage;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTime;

    private WidgetItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView qqqName,
                                     @NonNull RelativeLayout rlRootName, @NonNull TextView tvFioName,
                                     @NonNull TextView tvNumberMessageName,
                                     @NonNull TextView tvSubjectName, @NonNull TextView tvTimeName) {
        this.rootView = rootView;
        this.qqq = qqqName;
        this.rlRoot = rlRootName;
        this.tvFio = tvFioName;
        this.tvNumberMessage = tvNumberMessageName;
        this.tvSubject = tvSubjectName;
        this.tvTime = tvTimeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetItemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params. When attachToParent is true,
        // parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.widget_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemMessageBinding bind(@NonNull View rootView) {
        // The id of the first missing child view is kept for the error message.
        int id;
        missingId: {
            id = R.id.qqq;
            TextView qqq = ViewBindings.findChildViewById(rootView, id);
            if (qqq == null) {
                break missingId;
            }

            // This cast runs only after qqq is found. A root that is not a RelativeLayout but also
            // lacks qqq therefore fails with the missing-id exception, not a ClassCastException.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.tv_fio;
            TextView tvFio = ViewBindings.findChildViewById(rootView, id);
            if (tvFio == null) {
                break missingId;
            }

            id = R.id.tv_number_message;
            TextView tvNumberMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberMessage == null) {
                break missingId;
            }

            // tv_subject and tv_time are read from com.zenrotia.tiu.R, not com.zenrotia.R.
            id = com.zenrotia.tiu.R.id.tv_subject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new WidgetItemMessageBinding((RelativeLayout) rootView, qqq, rlRoot, tvFio,
                    tvNumberMessage, tvSubject, tvTime);
        }
        // Example: if tv_fio and tv_time are both absent, the break at the tv_fio check leaves id
        // equal to R.id.tv_fio, so only tv_fio is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
