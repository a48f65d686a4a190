/*
 * Binds the item_prolong_package_test layout, a LinearLayout root holding seven required children,
 * including a project-specific GradientTextView. Callers reach bind either directly or through the
 * two inflate overloads. bind resolves the children in declaration order and passes them to the
 * private constructor only when none is missing. After construction the fields are final, so the
 * binding keeps the views it was built with and getRoot returns the bound root.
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
import com.zenrotia.ui.customviews.GradientTextView;

public final class ItemProlongPackageTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView clockImageView;

    @NonNull
    public final TextView dayTextView;

    /**
     * Declared with the project's own GradientTextView type, so code using this binding can call
     * its methods without a cast.
     */
    @NonNull
    public final GradientTextView downCountGradientView;

    @NonNull
    public final LinearLayout llBody;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView prolongTextView;

    /**
     * Called only by bind after all seven lookups have returned non-null views.
     */
    private ItemProlongPackageTestBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView clockImageView, @NonNull TextView dayTextView,
            @NonNull GradientTextView downCountGradientView, @NonNull LinearLayout llBody,
            @NonNull LinearLayout llCount, @NonNull TextView nameTextView,
            @NonNull TextView prolongTextView) {
        this.rootView = rootView;
        this.clockImageView = clockImageView;
        this.dayTextView = dayTextView;
        this.downCountGradientView = downCountGradientView;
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
    public static ItemProlongPackageTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lets parent supply layout params without attaching during inflation, then attaches only when
     * asked. A null parent with attachToParent true throws a NullPointerException at addView.
     */
    @NonNull
    public static ItemProlongPackageTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_prolong_package_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing-view exception from bind comes after the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemProlongPackageTestBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // Lookups stop at the first null. If dayTextView and prolongTextView are both absent, the
        // message names dayTextView, because the later lookups never run.
        missingId: {
            id = R.id.clockImageView;
            ImageView clockImageView = ViewBindings.findChildViewById(rootView, id);
            if (clockImageView == null) {
                break missingId;
            }

            id = R.id.dayTextView;
            TextView dayTextView = ViewBindings.findChildViewById(rootView, id);
            if (dayTextView == null) {
                break missingId;
            }

            // findChildViewById is generic, so the cast to GradientTextView happens at this
            // assignment. A view of another class with this ID throws ClassCastException rather
            // than the missing-view message.
            id = R.id.downCountGradientView;
            GradientTextView downCountGradientView = ViewBindings.findChildViewById(rootView, id);
            if (downCountGradientView == null) {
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

            // nameTextView's ID is taken from com.zenrotia.tiu.R while the others here use
            // com.zenrotia.R. Only the int value takes part in the lookup.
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

            // The root is cast only after every child is found, so a root of the wrong type throws
            // ClassCastException even when the hierarchy is otherwise complete.
            return new ItemProlongPackageTestBinding((LinearLayout) rootView, clockImageView,
                    dayTextView, downCountGradientView, llBody, llCount, nameTextView,
                    prolongTextView);
        }
        // Runs only after a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
