/*
 * Binds the sample_fragment layout, a RelativeLayout root holding two buttons, so calling code can
 * reach chatButton and clientsButton as typed, non-null fields. Both inflate overloads hand the
 * new root to bind. bind looks up the two buttons in order and throws on the first absent one,
 * reporting its resource name.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;

public final class SampleFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button chatButton;

    @NonNull
    public final Button clientsButton;

    /**
     * Both parameters are Buttons and are matched by position, so swapping them in bind would
     * compile but exchange the two buttons.
     */
    private SampleFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button chatButton,
            @NonNull Button clientsButton) {
        this.rootView = rootView;
        this.chatButton = chatButton;
        this.clientsButton = clientsButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SampleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sample_fragment, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SampleFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // chat_button is checked before clients_button, so if both are absent, the error names
            // chat_button.
            id = R.id.chat_button;
            Button chatButton = ViewBindings.findChildViewById(rootView, id);
            if (chatButton == null) {
                break missingId;
            }

            id = R.id.clients_button;
            Button clientsButton = ViewBindings.findChildViewById(rootView, id);
            if (clientsButton == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes only after both buttons are found, so a wrongly
            // typed root gives ClassCastException, not the missing-view message.
            return new SampleFragmentBinding((RelativeLayout) rootView, chatButton, clientsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Because a missing button throws here, a SampleFragmentBinding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
