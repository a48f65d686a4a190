/*
 * Holds typed references to the views of the activity_write_to_us_prom layout. Either inflate
 * overload inflates that layout and passes its top view to bind, and bind can also be called
 * directly on a view that already holds this layout. bind finds each child by id in a fixed order
 * and casts the top view to RelativeLayout. Only after every step succeeds does it call the
 * private constructor, so a missing view throws before any instance exists. The fields are final,
 * so a binding never changes after it is built.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Typed references to the views of activity_write_to_us_prom. Only bind creates instances, so
 * every public field is non-null. Lookup ids come from both com.zenrotia.R and com.zenrotia.tiu.R, and
 * each must match the id used in the inflated layout.
 */
public final class ActivityWriteToUsPromBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind passes the same cast view into both this
     * slot and the public root field, so the two always refer to one object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView choiceCv;

    @NonNull
    public final AppCompatEditText choiceDetailEt;

    @NonNull
    public final TextInputLayout choiceDetailTil;

    @NonNull
    public final LinearLayout choiceLl;

    @NonNull
    public final AppCompatEditText choiceThemeEt;

    @NonNull
    public final TextInputLayout choiceThemeTil;

    @NonNull
    public final AppCompatEditText inputTextEt;

    @NonNull
    public final TextInputLayout inputTextTil;

    @NonNull
    public final CardView linkContactCv;

    @NonNull
    public final TextView linkContactTv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlTest;

    /**
     * Not looked up by id: bind fills this by casting the bound view itself, so it is always
     * identical to rootView.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button sendBtn;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ToolbarGradientLayout toolbarGradient;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so each argument is
     * non-null and comes from the same view tree. The constructor just stores them.
     */
    private ActivityWriteToUsPromBinding(@NonNull RelativeLayout rootView, @NonNull CardView choiceCv,
            @NonNull AppCompatEditText choiceDetailEt, @NonNull TextInputLayout choiceDetailTil,
            @NonNull LinearLayout choiceLl, @NonNull AppCompatEditText choiceThemeEt,
            @NonNull TextInputLayout choiceThemeTil, @NonNull AppCompatEditText inputTextEt,
            @NonNull TextInputLayout inputTextTil, @NonNull CardView linkContactCv,
            @NonNull TextView linkContactTv, @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlTest,
            @NonNull RelativeLayout root, @NonNull ScrollView scrollView, @NonNull Button sendBtn,
            @NonNull Toolbar toolbar, @NonNull ToolbarGradientLayout toolbarGradient) {
        this.rootView = rootView;
        this.choiceCv = choiceCv;
        this.choiceDetailEt = choiceDetailEt;
        this.choiceDetailTil = choiceDetailTil;
        this.choiceLl = choiceLl;
        this.choiceThemeEt = choiceThemeEt;
        this.choiceThemeTil = choiceThemeTil;
        this.inputTextEt = inputTextEt;
        this.inputTextTil = inputTextTil;
        this.linkContactCv = linkContactCv;
        this.linkContactTv = linkContactTv;
        this.progressBar = progressBar;
        this.rlTest = rlTest;
        this.root = root;
        this.scrollView = scrollView;
        this.sendBtn = sendBtn;
        this.toolbar = toolbar;
        this.toolbarGradient = toolbarGradient;
    }

    /**
     * Returns exactly the view bind received, not a copy or a wrapper.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes get no
     * container to resolve against, and nothing is attached.
     */
    @NonNull
    public static ActivityWriteToUsPromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivityWriteToUsPromBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater build layout params for the root
        // from the parent's type, yet still returns the layout's own root.
        View root = inflater.inflate(R.layout.activity_write_to_us_prom, parent, false);
        // Attaching here rather than in inflate matters: with attachToRoot true, LayoutInflater
        // returns parent instead of the layout root, and bind would then search and cast the wrong
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout holding all 16 looked-up ids as descendants. If every
     * lookup passes but the root is another type, the cast further down throws ClassCastException.
     */
    @NonNull
    public static ActivityWriteToUsPromBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labeled block while id still holds the id that
        // was not found. That skips the return and falls through to the throw below.
        missingId: {
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so the root's own id can never satisfy a lookup.
            id = R.id.choiceCv;
            CardView choiceCv = ViewBindings.findChildViewById(rootView, id);
            if (choiceCv == null) {
                break missingId;
            }

            // This id is resolved from com.zenrotia.tiu.R, unlike choiceCv above. If it does not
            // match the layout's id, the lookup returns null and bind fails here.
            id = com.zenrotia.tiu.R.id.choiceDetailEt;
            AppCompatEditText choiceDetailEt = ViewBindings.findChildViewById(rootView, id);
            if (choiceDetailEt == null) {
                break missingId;
            }

            // The order of checks decides which id is reported. If both choiceDetailTil and
            // choiceLl are absent, only choiceDetailTil is named, because the block is left at the
            // first null.
            id = com.zenrotia.tiu.R.id.choiceDetailTil;
            TextInputLayout choiceDetailTil = ViewBindings.findChildViewById(rootView, id);
            if (choiceDetailTil == null) {
                break missingId;
            }

            // This id comes from com.zenrotia.R again. The two R classes alternate view by view,
            // so each lookup depends on the id in the class it names.
            id = R.id.choiceLl;
            LinearLayout choiceLl = ViewBindings.findChildViewById(rootView, id);
            if (choiceLl == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.choiceThemeEt;
            AppCompatEditText choiceThemeEt = ViewBindings.findChildViewById(rootView, id);
            if (choiceThemeEt == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.choiceThemeTil;
            TextInputLayout choiceThemeTil = ViewBindings.findChildViewById(rootView, id);
            if (choiceThemeTil == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.inputTextEt;
            AppCompatEditText inputTextEt = ViewBindings.findChildViewById(rootView, id);
            if (inputTextEt == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.inputTextTil;
            TextInputLayout inputTextTil = ViewBindings.findChildViewById(rootView, id);
            if (inputTextTil == null) {
                break missingId;
            }

            id = R.id.linkContactCv;
            CardView linkContactCv = ViewBindings.findChildViewById(rootView, id);
            if (linkContactCv == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.linkContactTv;
            TextView linkContactTv = ViewBindings.findChildViewById(rootView, id);
            if (linkContactTv == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This is a nested RelativeLayout found by id, separate from the top-level root taken
            // on the next step.
            id = R.id.rlTest;
            RelativeLayout rlTest = ViewBindings.findChildViewById(rootView, id);
            if (rlTest == null) {
                break missingId;
            }

            // The root needs no lookup and cannot be missing. The cast here matches the one in the
            // return statement, which is why root and rootView end up as the same object.
            RelativeLayout root = (RelativeLayout) rootView;

            id = com.zenrotia.tiu.R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.sendBtn;
            Button sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            id = com.zenrotia.tiu.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is the final lookup. Its underscore name in R.id must match the id name used in
            // the layout exactly.
            id = R.id.toolbar_gradient;
            ToolbarGradientLayout toolbarGradient = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGradient == null) {
                break missingId;
            }

            // Reached only when all 16 lookups returned non-null views.
            return new ActivityWriteToUsPromBinding((RelativeLayout) rootView, choiceCv, choiceDetailEt,
                    choiceDetailTil, choiceLl, choiceThemeEt, choiceThemeTil, inputTextEt, inputTextTil,
                    linkContactCv, linkContactTv, progressBar, rlTest, root, scrollView, sendBtn, toolbar,
                    toolbarGradient);
        }
        // getResourceName turns the numeric id into its package:type/name form. The message
        // therefore shows the id's name instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required view reaches the caller as this NullPointerException, and
        // no partially filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
