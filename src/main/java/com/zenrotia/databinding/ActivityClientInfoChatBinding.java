/*
 * Wraps a view tree inflated from R.layout.activity_client_info_chat in an object whose public
 * fields hold its required child views. Control runs from either inflate overload, which inflates
 * the layout, adds the root to a parent only on request, and hands the root to bind. bind looks up
 * every child by id, using ids from both com.zenrotia.R and com.zenrotia.tiu.R. It then either
 * builds the binding through the private constructor or throws NullPointerException naming the
 * first id it could not find. After construction no code in the class changes the stored
 * references.
 */
package com.zenrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.zenrotia.R;

/**
 * The constructor is private and bind is its only caller, so every instance a caller can obtain
 * has passed all lookups and holds a non-null view in each field. The fields are public and final,
 * so outside code reads views straight from them rather than through getters.
 */
public final class ActivityClientInfoChatBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout, and returned by getRoot. It is the same
     * object as the public field root, because bind fills both from one argument.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBlockUnBlock;

    @NonNull
    public final Button btnSaveOrChoice;

    /**
     * Typed as plain TextView, so any TextView subclass under this id passes the lookup.
     * orderCounterTextView below is typed AppCompatTextView and accepts only that class or its
     * subclasses.
     */
    @NonNull
    public final TextView commensCounterTextView;

    @NonNull
    public final LinearLayout commentsView;

    @NonNull
    public final AppCompatImageButton ibAddEmail;

    @NonNull
    public final AppCompatImageButton ibAddNote;

    @NonNull
    public final AppCompatImageButton ibAddPhone;

    /**
     * Declared as ImageView, while ivNote, ivPhone and ivUser are AppCompatImageView. Because
     * AppCompatImageView extends ImageView, this field accepts either class. The other three throw
     * ClassCastException in bind if the layout gives them a plain ImageView.
     */
    @NonNull
    public final ImageView ivEmail;

    @NonNull
    public final AppCompatImageView ivNote;

    @NonNull
    public final AppCompatImageView ivPhone;

    @NonNull
    public final AppCompatImageView ivUser;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final CardView orderCommentsView;

    @NonNull
    public final AppCompatTextView orderCounterTextView;

    @NonNull
    public final TextView orderTextView;

    @NonNull
    public final LinearLayout orderView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * ratingBar and rbUser share the SimpleRatingBar type from com.iarcuschin.simpleratingbar.
     * Each id must point at a view of that class or a subclass for its assignment in bind to
     * succeed.
     */
    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final SimpleRatingBar rbUser;

    @NonNull
    public final RelativeLayout rlEmail;

    @NonNull
    public final RelativeLayout rlNote;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlUser;

    /**
     * Holds the root layout itself, not a child. bind fills it by casting rootView rather than by
     * a lookup, so root and getRoot() return the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * A LinearLayout found by R.id.rootLl somewhere under the root, distinct from root, which is
     * the RelativeLayout itself.
     */
    @NonNull
    public final LinearLayout rootLl;

    /**
     * The androidx.appcompat Toolbar, not android.widget.Toolbar. A platform Toolbar under this id
     * would not match the field type.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFIO;

    @NonNull
    public final TextView tvHintEmail;

    @NonNull
    public final TextView tvHintNote;

    @NonNull
    public final TextView tvHintPhone;

    @NonNull
    public final TextView tvNoOpinion;

    @NonNull
    public final TextView tvOpinionsCount;

    @NonNull
    public final TextView tvOrderInfo;

    @NonNull
    public final TextView tvRatingNumber;

    @NonNull
    public final TextView tvTextEmail;

    @NonNull
    public final TextView tvTextNote;

    @NonNull
    public final TextView tvTextPhone;

    /**
     * Copies each argument into the field of the same name without checking it; fields are
     * non-null only because bind tests every lookup before calling. Long runs of neighbouring
     * parameters share a type, such as the TextViews from tvFIO to tvTextPhone. Swapping two of
     * them in the call in bind still compiles and silently puts one view in the other's field, so
     * that argument list must follow this parameter order.
     */
    private ActivityClientInfoChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBlockUnBlock,
            @NonNull Button btnSaveOrChoice, @NonNull TextView commensCounterTextView,
            @NonNull LinearLayout commentsView, @NonNull AppCompatImageButton ibAddEmail,
            @NonNull AppCompatImageButton ibAddNote, @NonNull AppCompatImageButton ibAddPhone,
            @NonNull ImageView ivEmail, @NonNull AppCompatImageView ivNote, @NonNull AppCompatImageView ivPhone,
            @NonNull AppCompatImageView ivUser, @NonNull LinearLayout llHeader, @NonNull TextView nameTextView,
            @NonNull CardView orderCommentsView, @NonNull AppCompatTextView orderCounterTextView,
            @NonNull TextView orderTextView, @NonNull LinearLayout orderView, @NonNull ProgressBar progressBar,
            @NonNull SimpleRatingBar ratingBar, @NonNull SimpleRatingBar rbUser, @NonNull RelativeLayout rlEmail,
            @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlUser,
            @NonNull RelativeLayout root, @NonNull LinearLayout rootLl, @NonNull Toolbar toolbar, @NonNull TextView tvFIO,
            @NonNull TextView tvHintEmail, @NonNull TextView tvHintNote, @NonNull TextView tvHintPhone,
            @NonNull TextView tvNoOpinion, @NonNull TextView tvOpinionsCount, @NonNull TextView tvOrderInfo,
            @NonNull TextView tvRatingNumber, @NonNull TextView tvTextEmail, @NonNull TextView tvTextNote,
            @NonNull TextView tvTextPhone) {
        this.rootView = rootView;
        this.btnBlockUnBlock = btnBlockUnBlock;
        this.btnSaveOrChoice = btnSaveOrChoice;
        this.commensCounterTextView = commensCounterTextView;
        this.commentsView = commentsView;
        this.ibAddEmail = ibAddEmail;
        this.ibAddNote = ibAddNote;
        this.ibAddPhone = ibAddPhone;
        this.ivEmail = ivEmail;
        this.ivNote = ivNote;
        this.ivPhone = ivPhone;
        this.ivUser = ivUser;
        this.llHeader = llHeader;
        this.nameTextView = nameTextView;
        this.orderCommentsView = orderCommentsView;
        this.orderCounterTextView = orderCounterTextView;
        this.orderTextView = orderTextView;
        this.orderView = orderView;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.rbUser = rbUser;
        this.rlEmail = rlEmail;
        this.rlNote = rlNote;
        this.rlPhone = rlPhone;
        this.rlUser = rlUser;
        this.root = root;
        this.rootLl = rootLl;
        this.toolbar = toolbar;
        this.tvFIO = tvFIO;
        this.tvHintEmail = tvHintEmail;
        this.tvHintNote = tvHintNote;
        this.tvHintPhone = tvHintPhone;
        this.tvNoOpinion = tvNoOpinion;
        this.tvOpinionsCount = tvOpinionsCount;
        this.tvOrderInfo = tvOrderInfo;
        this.tvRatingNumber = tvRatingNumber;
        this.tvTextEmail = tvTextEmail;
        this.tvTextNote = tvTextNote;
        this.tvTextPhone = tvTextPhone;
    }

    /**
     * Fulfils ViewBinding by returning the outermost view of the layout. The return type is
     * narrowed to RelativeLayout, which Java allows for an overriding method, so callers get the
     * layout type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent, LayoutInflater has nothing
     * from which to build layout params for the root element, so its layout_ attributes are not
     * applied and the caller has to place the returned root itself.
     */
    @NonNull
    public static ActivityClientInfoChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when attachToParent is true, and does so before binding. A null
     * parent works only while attachToParent is false; with true and null, parent.addView throws
     * NullPointerException before bind runs.
     */
    @NonNull
    public static ActivityClientInfoChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, because with true LayoutInflater
        // would return parent instead of the inflated root. bind needs the layout's own root to
        // search and to cast to RelativeLayout. Passing parent still lets the inflater build the
        // root's layout params from it.
        View root = inflater.inflate(R.layout.activity_client_info_chat, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws for a missing view, the inflated root has
            // already been added to parent and stays there.
            parent.addView(root);
        }
        // Every inflated layout goes through bind, so a missing view surfaces from inflate as the
        // same NullPointerException.
        return bind(root);
    }

    /**
     * Looks each view up in a fixed order, from btnBlockUnBlock to tvTextPhone, nesting every
     * lookup inside the null check of the one before. A null result therefore skips all later
     * lookups and drops straight to the throw. id is reassigned just before each lookup, so it
     * holds the first missing view when the nesting falls through. For example, if every view
     * through orderView is found but progressBar is not, id holds
     * com.zenrotia.tiu.R.id.progressBar and the lookups from ratingBar to tvTextPhone never run.
     */
    @NonNull
    public static ActivityClientInfoChatBinding bind(@NonNull View rootView) {
        // Declared without a value; the next statement sets it. Every path that reaches the throw
        // has set it to the id of the lookup that failed, which Java's definite-assignment rule
        // also demands before the read below.
        int id;
        id = R.id.btnBlockUnBlock;
        // Returns null when no view with this id is found, which is exactly what each following if
        // tests. The generic return type is inferred from the variable, so the declared type here
        // fixes the class the found view must have.
        Button btnBlockUnBlock = ViewBindings.findChildViewById(rootView, R.id.btnBlockUnBlock);
        if (btnBlockUnBlock != null) {
            // The resource name btn_save_or_choice is spelled differently from the field
            // btnSaveOrChoice. Only the R reference matters to the lookup, so renaming the id in
            // the layout means changing it both here and in the lookup below.
            id = R.id.btn_save_or_choice;
            Button btnSaveOrChoice = ViewBindings.findChildViewById(rootView, R.id.btn_save_or_choice);
            if (btnSaveOrChoice != null) {
                id = R.id.commensCounterTextView;
                TextView commensCounterTextView = ViewBindings.findChildViewById(rootView, R.id.commensCounterTextView);
                if (commensCounterTextView != null) {
                    id = R.id.commentsView;
                    LinearLayout commentsView = ViewBindings.findChildViewById(rootView, R.id.commentsView);
                    if (commentsView != null) {
                        id = R.id.ib_add_email;
                        AppCompatImageButton ibAddEmail = ViewBindings.findChildViewById(rootView, R.id.ib_add_email);
                        if (ibAddEmail != null) {
                            id = R.id.ib_add_note;
                            AppCompatImageButton ibAddNote = ViewBindings.findChildViewById(rootView, R.id.ib_add_note);
                            if (ibAddNote != null) {
                                id = R.id.ib_add_phone;
                                AppCompatImageButton ibAddPhone = ViewBindings.findChildViewById(rootView, R.id.ib_add_phone);
                                if (ibAddPhone != null) {
                                    id = R.id.iv_email;
                                    ImageView ivEmail = ViewBindings.findChildViewById(rootView, R.id.iv_email);
                                    if (ivEmail != null) {
                                        id = R.id.iv_note;
                                        AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, R.id.iv_note);
                                        if (ivNote != null) {
                                            id = R.id.iv_phone;
                                            AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, R.id.iv_phone);
                                            if (ivPhone != null) {
                                                id = R.id.ivUser;
                                                AppCompatImageView ivUser = ViewBindings.findChildViewById(rootView, R.id.ivUser);
                                                if (ivUser != null) {
                                                    id = R.id.llHeader;
                                                    LinearLayout llHeader = ViewBindings.findChildViewById(rootView, R.id.llHeader);
                                                    if (llHeader != null) {
                                                        // This id, and those for progressBar, ratingBar and
                                                        // toolbar further down, come from com.zenrotia.tiu.R
                                                        // rather than com.zenrotia.R. The lookup compares only
                                                        // the integer, so the value must equal the id this
                                                        // layout gives that view, whichever class holds it.
                                                        id = com.zenrotia.tiu.R.id.nameTextView;
                                                        TextView nameTextView = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.nameTextView);
                                                        if (nameTextView != null) {
                                                            id = R.id.orderCommentsView;
                                                            CardView orderCommentsView = ViewBindings.findChildViewById(rootView, R.id.orderCommentsView);
                                                            if (orderCommentsView != null) {
                                                                id = R.id.orderCounterTextView;
                                                                AppCompatTextView orderCounterTextView = ViewBindings.findChildViewById(rootView, R.id.orderCounterTextView);
                                                                if (orderCounterTextView != null) {
                                                                    id = R.id.orderTextView;
                                                                    TextView orderTextView = ViewBindings.findChildViewById(rootView, R.id.orderTextView);
                                                                    if (orderTextView != null) {
                                                                        id = R.id.orderView;
                                                                        LinearLayout orderView = ViewBindings.findChildViewById(rootView, R.id.orderView);
                                                                        if (orderView != null) {
                                                                            id = com.zenrotia.tiu.R.id.progressBar;
                                                                            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.progressBar);
                                                                            if (progressBar != null) {
                                                                                id = com.zenrotia.tiu.R.id.ratingBar;
                                                                                SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.ratingBar);
                                                                                if (ratingBar != null) {
                                                                                    id = R.id.rbUser;
                                                                                    SimpleRatingBar rbUser = ViewBindings.findChildViewById(rootView, R.id.rbUser);
                                                                                    if (rbUser != null) {
                                                                                        id = R.id.rlEmail;
                                                                                        RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, R.id.rlEmail);
                                                                                        if (rlEmail != null) {
                                                                                            id = R.id.rlNote;
                                                                                            RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, R.id.rlNote);
                                                                                            if (rlNote != null) {
                                                                                                id = R.id.rlPhone;
                                                                                                RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, R.id.rlPhone);
                                                                                                if (rlPhone != null) {
                                                                                                    id = R.id.rlUser;
                                                                                                    RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, R.id.rlUser);
                                                                                                    if (rlUser != null) {
                                                                                                        // The root needs no lookup and cannot be missing, so
                                                                                                        // id is left unchanged before this line. A root that
                                                                                                        // is not a RelativeLayout throws ClassCastException
                                                                                                        // here, after the twenty-four lookups above have
                                                                                                        // succeeded, unless one of them already failed.
                                                                                                        RelativeLayout root = (RelativeLayout) rootView;

                                                                                                        id = R.id.rootLl;
                                                                                                        LinearLayout rootLl = ViewBindings.findChildViewById(rootView, R.id.rootLl);
                                                                                                        if (rootLl != null) {
                                                                                                            id = com.zenrotia.tiu.R.id.toolbar;
                                                                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, com.zenrotia.tiu.R.id.toolbar);
                                                                                                            if (toolbar != null) {
                                                                                                                id = R.id.tvFIO;
                                                                                                                TextView tvFIO = ViewBindings.findChildViewById(rootView, R.id.tvFIO);
                                                                                                                if (tvFIO != null) {
                                                                                                                    id = R.id.tv_hint_email;
                                                                                                                    TextView tvHintEmail = ViewBindings.findChildViewById(rootView, R.id.tv_hint_email);
                                                                                                                    if (tvHintEmail != null) {
                                                                                                                        id = R.id.tv_hint_note;
                                                                                                                        TextView tvHintNote = ViewBindings.findChildViewById(rootView, R.id.tv_hint_note);
                                                                                                                        if (tvHintNote != null) {
                                                                                                                            id = R.id.tv_hint_phone;
                                                                                                                            TextView tvHintPhone = ViewBindings.findChildViewById(rootView, R.id.tv_hint_phone);
                                                                                                                            if (tvHintPhone != null) {
                                                                                                                                id = R.id.tvNoOpinion;
                                                                                                                                TextView tvNoOpinion = ViewBindings.findChildViewById(rootView, R.id.tvNoOpinion);
                                                                                                                                if (tvNoOpinion != null) {
                                                                                                                                    id = R.id.tvOpinionsCount;
                                                                                                                                    TextView tvOpinionsCount = ViewBindings.findChildViewById(rootView, R.id.tvOpinionsCount);
                                                                                                                                    if (tvOpinionsCount != null) {
                                                                                                                                        id = R.id.tvOrderInfo;
                                                                                                                                        TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, R.id.tvOrderInfo);
                                                                                                                                        if (tvOrderInfo != null) {
                                                                                                                                            id = R.id.tvRatingNumber;
                                                                                                                                            TextView tvRatingNumber = ViewBindings.findChildViewById(rootView, R.id.tvRatingNumber);
                                                                                                                                            if (tvRatingNumber != null) {
                                                                                                                                                id = R.id.tv_text_email;
                                                                                                                                                TextView tvTextEmail = ViewBindings.findChildViewById(rootView, R.id.tv_text_email);
                                                                                                                                                if (tvTextEmail != null) {
                                                                                                                                                    id = R.id.tv_text_note;
                                                                                                                                                    TextView tvTextNote = ViewBindings.findChildViewById(rootView, R.id.tv_text_note);
                                                                                                                                                    if (tvTextNote != null) {
                                                                                                                                                        id = R.id.tv_text_phone;
                                                                                                                                                        TextView tvTextPhone = ViewBindings.findChildViewById(rootView, R.id.tv_text_phone);
                                                                                                                                                        if (tvTextPhone != null) {
                                                                                                                                                            // Casts rootView a second time for the private
                                                                                                                                                            // rootView parameter, while root carries the first
                                                                                                                                                            // cast. Both constructor arguments are therefore the
                                                                                                                                                            // same object.
                                                                                                                                                            return new ActivityClientInfoChatBinding((RelativeLayout) rootView, btnBlockUnBlock, btnSaveOrChoice, commensCounterTextView, commentsView, ibAddEmail, ibAddNote, ibAddPhone, ivEmail, ivNote, ivPhone, ivUser, llHeader, nameTextView, orderCommentsView, orderCounterTextView, orderTextView, orderView, progressBar, ratingBar, rbUser, rlEmail, rlNote, rlPhone, rlUser, root, rootLl, toolbar, tvFIO, tvHintEmail, tvHintNote, tvHintPhone, tvNoOpinion, tvOpinionsCount, tvOrderInfo, tvRatingNumber, tvTextEmail, tvTextNote, tvTextPhone);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the integer id into
        // its full package:type/entry name using rootView's resources. If the id is unknown to
        // those resources, it throws Resources.NotFoundException, which then replaces the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends bind with an exception instead of a null result, so callers receive
        // either a complete binding or none. For example, a layout lacking tv_text_phone yields
        // "Missing required view with ID: " followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
