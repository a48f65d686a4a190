/*
 * Holds typed references to the views of the activity_order_info layout, one final field per view,
 * plus the layout's root. Callers get an instance either from inflate, which inflates the layout
 * and passes its root to bind, or from bind directly when the layout is already inflated. bind
 * looks up each child view by its id in a fixed order and calls the private constructor only after
 * every lookup has returned a view, so a binding that exists never holds a null field. When a
 * lookup comes back empty, bind throws a NullPointerException naming the first missing id instead
 * of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrotia.R;
import com.zenrotia.ui.views.ToolbarGradientLayout;

/**
 * Final and without setters, so every reference is fixed when bind builds the instance; getRoot is
 * the one method the ViewBinding interface asks for.
 */
public final class ActivityOrderInfoBinding implements ViewBinding {
    /**
     * Private root kept for getRoot; bind passes the same object it also casts into the public
     * root field, so the two always refer to one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnActions;

    /**
     * Declared as AppCompatImageButton although a sibling field with the btn prefix is a plain
     * Button; bind assigns the looked-up view to exactly this type, so the layout's view must be
     * that class or a subclass.
     */
    @NonNull
    public final AppCompatImageButton btnAddDiscount;

    @NonNull
    public final AppCompatButton btnAddGoods;

    @NonNull
    public final Button btnCreateOrder;

    @NonNull
    public final Button btnHandle;

    @NonNull
    public final ConstraintLayout clOrderHeader;

    @NonNull
    public final CardView cvHeaderOrder;

    @NonNull
    public final CardView cvHistory;

    /**
     * A ScrollView despite the cv prefix that the CardView fields also use; code that treats it as
     * a card would fail to compile against this type.
     */
    @NonNull
    public final ScrollView cvRoot;

    @NonNull
    public final AppCompatImageButton ibAddGoods;

    @NonNull
    public final AppCompatImageButton ibClientAdd;

    /**
     * An AppCompatImageView rather than the AppCompatImageButton that most ib fields use, so only
     * the methods of AppCompatImageView are reachable through this field.
     */
    @NonNull
    public final AppCompatImageView ibClientNotesAdd;

    @NonNull
    public final AppCompatImageButton ibCommentAdd;

    /**
     * Also an AppCompatImageView under the ib prefix, like ibClientNotesAdd; changing the layout's
     * view to a button class still fits because AppCompatImageButton extends ImageButton, which
     * extends ImageView, but not AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView ibDeliveryAdd;

    @NonNull
    public final AppCompatImageButton ibPaymentAdd;

    @NonNull
    public final AppCompatImageView ivClient;

    @NonNull
    public final AppCompatImageView ivClientNotes;

    @NonNull
    public final AppCompatImageView ivComment;

    /**
     * Filled from an id that bind reads from a different R class than most fields; see the lookup
     * in bind.
     */
    @NonNull
    public final AppCompatImageView ivDelivery;

    /**
     * Filled from the same other R class as ivDelivery.
     */
    @NonNull
    public final AppCompatImageView ivPayment;

    @NonNull
    public final AppCompatImageView ivUpDownHistory;

    @NonNull
    public final LinearLayout llCreateOrder;

    @NonNull
    public final LinearLayout llGoodsOrder;

    @NonNull
    public final LinearLayout llHandleOrder;

    @NonNull
    public final LinearLayout llListGoods;

    @NonNull
    public final LinearLayout llListHistory;

    /**
     * Its id also comes from the other R class, so it is bound only if that id matches the one the
     * layout assigns.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlAddDiscount;

    @NonNull
    public final RelativeLayout rlAddGoods;

    @NonNull
    public final RelativeLayout rlClient;

    @NonNull
    public final RelativeLayout rlClientNotes;

    @NonNull
    public final RelativeLayout rlDelivery;

    @NonNull
    public final RelativeLayout rlDeliveryPrice;

    @NonNull
    public final RelativeLayout rlHistorySpinner;

    @NonNull
    public final RelativeLayout rlNote;

    @NonNull
    public final RelativeLayout rlPayment;

    @NonNull
    public final RelativeLayout rlPromoPrice;

    @NonNull
    public final RelativeLayout rlTotalPrice;

    /**
     * The same RelativeLayout instance as rootView, exposed publicly; bind gets it by casting the
     * root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Of the app's own ToolbarGradientLayout type, so the layout must contain that class or a
     * subclass at tgl_view.
     */
    @NonNull
    public final ToolbarGradientLayout tglView;

    /**
     * The androidx.appcompat Toolbar, not android.widget.Toolbar; a framework Toolbar in the
     * layout would not fit this field.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvAddDiscount;

    @NonNull
    public final TextView tvAddDiscountValue;

    @NonNull
    public final TextView tvClientHint;

    @NonNull
    public final TextView tvClientNotes;

    @NonNull
    public final TextView tvClientNotesHint;

    @NonNull
    public final TextView tvClientPhone;

    @NonNull
    public final TextView tvClientText;

    @NonNull
    public final TextView tvCommentHint;

    @NonNull
    public final TextView tvCommentText;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDeliveryHint;

    @NonNull
    public final TextView tvDeliveryPrice;

    /**
     * An AppCompatTextView like the other price value fields, while the matching label fields are
     * plain TextViews.
     */
    @NonNull
    public final AppCompatTextView tvDeliveryPriceValue;

    @NonNull
    public final TextView tvDeliveryText;

    @NonNull
    public final TextView tvEmptyDescriptionLabel;

    @NonNull
    public final TextView tvRalteNiaStatus;

    @NonNull
    public final TextView tvGoodsInOrder;

    @NonNull
    public final TextView tvHistoryInOrder;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvPaymentHint;

    @NonNull
    public final TextView tvPaymentText;

    @NonNull
    public final TextView tvPromoPrice;

    @NonNull
    public final AppCompatTextView tvPromoPriceValue;

    @NonNull
    public final TextView tvSource;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final AppCompatTextView tvTotalPriceValue;

    /**
     * Typed as plain View, so any view class in the layout at v_status satisfies bind; only View
     * methods are reachable without a cast.
     */
    @NonNull
    public final View vStatus;

    /**
     * Private, so bind is the only way in; it runs only after every lookup has succeeded. Several
     * neighbouring parameters share the TextView type, so swapping two arguments at the call in
     * bind would still compile but would attach views to the wrong fields. The parameter order
     * must match that call position for position.
     */
    private ActivityOrderInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActions,
            @NonNull AppCompatImageButton btnAddDiscount, @NonNull AppCompatButton btnAddGoods,
            @NonNull Button btnCreateOrder, @NonNull Button btnHandle,
            @NonNull ConstraintLayout clOrderHeader, @NonNull CardView cvHeaderOrder,
            @NonNull CardView cvHistory, @NonNull ScrollView cvRoot,
            @NonNull AppCompatImageButton ibAddGoods, @NonNull AppCompatImageButton ibClientAdd,
            @NonNull AppCompatImageView ibClientNotesAdd, @NonNull AppCompatImageButton ibCommentAdd,
            @NonNull AppCompatImageView ibDeliveryAdd, @NonNull AppCompatImageButton ibPaymentAdd,
            @NonNull AppCompatImageView ivClient, @NonNull AppCompatImageView ivClientNotes,
            @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivDelivery,
            @NonNull AppCompatImageView ivPayment, @NonNull AppCompatImageView ivUpDownHistory,
            @NonNull LinearLayout llCreateOrder, @NonNull LinearLayout llGoodsOrder,
            @NonNull LinearLayout llHandleOrder, @NonNull LinearLayout llListGoods,
            @NonNull LinearLayout llListHistory, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlAddDiscount, @NonNull RelativeLayout rlAddGoods,
            @NonNull RelativeLayout rlClient, @NonNull RelativeLayout rlClientNotes,
            @NonNull RelativeLayout rlDelivery, @NonNull RelativeLayout rlDeliveryPrice,
            @NonNull RelativeLayout rlHistorySpinner, @NonNull RelativeLayout rlNote,
            @NonNull RelativeLayout rlPayment, @NonNull RelativeLayout rlPromoPrice,
            @NonNull RelativeLayout rlTotalPrice, @NonNull RelativeLayout root,
            @NonNull ToolbarGradientLayout tglView, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvAddDiscount, @NonNull TextView tvAddDiscountValue,
            @NonNull TextView tvClientHint, @NonNull TextView tvClientNotes,
            @NonNull TextView tvClientNotesHint, @NonNull TextView tvClientPhone,
            @NonNull TextView tvClientText, @NonNull TextView tvCommentHint,
            @NonNull TextView tvCommentText, @NonNull TextView tvDate,
            @NonNull TextView tvDeliveryHint, @NonNull TextView tvDeliveryPrice,
            @NonNull AppCompatTextView tvDeliveryPriceValue, @NonNull TextView tvDeliveryText,
            @NonNull TextView tvEmptyDescriptionLabel, @NonNull TextView tvRalteNiaStatus,
            @NonNull TextView tvGoodsInOrder, @NonNull TextView tvHistoryInOrder,
            @NonNull TextView tvOrderId, @NonNull TextView tvPaymentHint,
            @NonNull TextView tvPaymentText, @NonNull TextView tvPromoPrice,
            @NonNull AppCompatTextView tvPromoPriceValue, @NonNull TextView tvSource,
            @NonNull TextView tvTotalPrice, @NonNull AppCompatTextView tvTotalPriceValue,
            @NonNull View vStatus) {
        // Plain field stores with no checks; the non-null guarantee rests entirely on bind having
        // rejected null lookups beforehand.
        this.rootView = rootView;
        this.btnActions = btnActions;
        this.btnAddDiscount = btnAddDiscount;
        this.btnAddGoods = btnAddGoods;
        this.btnCreateOrder = btnCreateOrder;
        this.btnHandle = btnHandle;
        this.clOrderHeader = clOrderHeader;
        this.cvHeaderOrder = cvHeaderOrder;
        this.cvHistory = cvHistory;
        this.cvRoot = cvRoot;
        this.ibAddGoods = ibAddGoods;
        this.ibClientAdd = ibClientAdd;
        this.ibClientNotesAdd = ibClientNotesAdd;
        this.ibCommentAdd = ibCommentAdd;
        this.ibDeliveryAdd = ibDeliveryAdd;
        this.ibPaymentAdd = ibPaymentAdd;
        this.ivClient = ivClient;
        this.ivClientNotes = ivClientNotes;
        this.ivComment = ivComment;
        this.ivDelivery = ivDelivery;
        this.ivPayment = ivPayment;
        this.ivUpDownHistory = ivUpDownHistory;
        this.llCreateOrder = llCreateOrder;
        this.llGoodsOrder = llGoodsOrder;
        this.llHandleOrder = llHandleOrder;
        this.llListGoods = llListGoods;
        this.llListHistory = llListHistory;
        this.progressBar = progressBar;
        this.rlAddDiscount = rlAddDiscount;
        this.rlAddGoods = rlAddGoods;
        this.rlClient = rlClient;
        this.rlClientNotes = rlClientNotes;
        this.rlDelivery = rlDelivery;
        this.rlDeliveryPrice = rlDeliveryPrice;
        this.rlHistorySpinner = rlHistorySpinner;
        this.rlNote = rlNote;
        this.rlPayment = rlPayment;
        this.rlPromoPrice = rlPromoPrice;
        this.rlTotalPrice = rlTotalPrice;
        this.root = root;
        this.tglView = tglView;
        this.toolbar = toolbar;
        this.tvAddDiscount = tvAddDiscount;
        this.tvAddDiscountValue = tvAddDiscountValue;
        this.tvClientHint = tvClientHint;
        this.tvClientNotes = tvClientNotes;
        this.tvClientNotesHint = tvClientNotesHint;
        this.tvClientPhone = tvClientPhone;
        this.tvClientText = tvClientText;
        this.tvCommentHint = tvCommentHint;
        this.tvCommentText = tvCommentText;
        this.tvDate = tvDate;
        this.tvDeliveryHint = tvDeliveryHint;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvDeliveryPriceValue = tvDeliveryPriceValue;
        this.tvDeliveryText = tvDeliveryText;
        this.tvEmptyDescriptionLabel = tvEmptyDescriptionLabel;
        this.tvRalteNiaStatus = tvRalteNiaStatus;
        this.tvGoodsInOrder = tvGoodsInOrder;
        this.tvHistoryInOrder = tvHistoryInOrder;
        this.tvOrderId = tvOrderId;
        this.tvPaymentHint = tvPaymentHint;
        this.tvPaymentText = tvPaymentText;
        this.tvPromoPrice = tvPromoPrice;
        this.tvPromoPriceValue = tvPromoPriceValue;
        this.tvSource = tvSource;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceValue = tvTotalPriceValue;
        this.vStatus = vStatus;
    }

    /**
     * Returns the RelativeLayout the binding was built from, narrowing the View return type of
     * ViewBinding, so callers can attach or measure it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Short form for when there is no parent: nothing is attached and no parent layout params are
     * applied.
     */
    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Builds a binding from a fresh inflation of the layout; the result wraps a new view tree each
     * call.
     */
    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, even when the caller wants attachment. A
        // non-null parent still lets LayoutInflater create layout params for the root from the
        // parent's type, and attaching by hand below keeps the returned view the layout root
        // instead of the parent.
        View root = inflater.inflate(R.layout.activity_order_info, parent, false);
        // When attachToParent is true, parent has to be non-null; with a null parent the addView
        // call throws a NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the new tree, so a layout missing any required id fails here with a
        // NullPointerException even though inflation itself succeeded.
        return bind(root);
    }

    /**
     * Accepts a root that was inflated elsewhere. The root has to be a RelativeLayout, and all the
     * ids below must resolve to views of the declared types, or the call throws before a binding
     * exists.
     */
    @NonNull
    public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that after a break it names exactly the view
        // that was not found.
        int id;
        // A labeled block: every failed lookup breaks out to the throw after it, and only falling
        // through to the end of the block returns a binding. The label and the String local of the
        // same name below do not clash, because Java keeps labels in a separate namespace.
        missingId: {
            // Each step writes id before looking it up; leaving out one of these writes would make
            // a failure report the previous view's id.
            id = R.id.btn_actions;
            // findChildViewById returns the view cast to the declared type through an unchecked
            // generic cast, so a view of the wrong class surfaces as a ClassCastException at this
            // assignment, not as a null.
            Button btnActions = ViewBindings.findChildViewById(rootView, id);
            // Lookups run in order and stop at the first null. If btn_actions exists but
            // btn_add_discount does not, the second check breaks with id equal to
            // R.id.btn_add_discount, and no later view is searched.
            if (btnActions == null) {
                break missingId;
            }

            id = R.id.btn_add_discount;
            AppCompatImageButton btnAddDiscount = ViewBindings.findChildViewById(rootView, id);
            if (btnAddDiscount == null) {
                break missingId;
            }

            id = R.id.btn_add_goods;
            AppCompatButton btnAddGoods = ViewBindings.findChildViewById(rootView, id);
            if (btnAddGoods == null) {
                break missingId;
            }

            id = R.id.btn_create_order;
            Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateOrder == null) {
                break missingId;
            }

            id = R.id.btn_handle;
            Button btnHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnHandle == null) {
                break missingId;
            }

            id = R.id.clOrderHeader;
            ConstraintLayout clOrderHeader = ViewBindings.findChildViewById(rootView, id);
            if (clOrderHeader == null) {
                break missingId;
            }

            id = R.id.cv_header_order;
            CardView cvHeaderOrder = ViewBindings.findChildViewById(rootView, id);
            if (cvHeaderOrder == null) {
                break missingId;
            }

            id = R.id.cv_history;
            CardView cvHistory = ViewBindings.findChildViewById(rootView, id);
            if (cvHistory == null) {
                break missingId;
            }

            id = R.id.cv_root;
            ScrollView cvRoot = ViewBindings.findChildViewById(rootView, id);
            if (cvRoot == null) {
                break missingId;
            }

            // Same pattern for every remaining view: set id, look it up with the declared type,
            // break out on null.
            id = R.id.ib_add_goods;
            AppCompatImageButton ibAddGoods = ViewBindings.findChildViewById(rootView, id);
            if (ibAddGoods == null) {
                break missingId;
            }

            id = R.id.ib_client_add;
            AppCompatImageButton ibClientAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibClientAdd == null) {
                break missingId;
            }

            id = R.id.ib_client_notes_add;
            AppCompatImageView ibClientNotesAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibClientNotesAdd == null) {
                break missingId;
            }

            id = R.id.ib_comment_add;
            AppCompatImageButton ibCommentAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibCommentAdd == null) {
                break missingId;
            }

            id = R.id.ib_delivery_add;
            AppCompatImageView ibDeliveryAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibDeliveryAdd == null) {
                break missingId;
            }

            id = R.id.ib_payment_add;
            AppCompatImageButton ibPaymentAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibPaymentAdd == null) {
                break missingId;
            }

            id = R.id.iv_client;
            AppCompatImageView ivClient = ViewBindings.findChildViewById(rootView, id);
            if (ivClient == null) {
                break missingId;
            }

            id = R.id.iv_client_notes;
            AppCompatImageView ivClientNotes = ViewBindings.findChildViewById(rootView, id);
            if (ivClientNotes == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            // This id comes from com.zenrotia.tiu.R, not com.zenrotia.R. It has to equal the id the
            // inflated layout actually assigns, or the lookup returns null and bind() throws.
            id = com.zenrotia.tiu.R.id.iv_delivery;
            AppCompatImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivDelivery == null) {
                break missingId;
            }

            // Taken from com.zenrotia.tiu.R like iv_delivery above; the same rule applies.
            id = com.zenrotia.tiu.R.id.iv_payment;
            AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
            if (ivPayment == null) {
                break missingId;
            }

            id = R.id.iv_up_down_history;
            AppCompatImageView ivUpDownHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivUpDownHistory == null) {
                break missingId;
            }

            id = R.id.ll_create_order;
            LinearLayout llCreateOrder = ViewBindings.findChildViewById(rootView, id);
            if (llCreateOrder == null) {
                break missingId;
            }

            id = R.id.ll_goods_order;
            LinearLayout llGoodsOrder = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsOrder == null) {
                break missingId;
            }

            id = R.id.ll_handle_order;
            LinearLayout llHandleOrder = ViewBindings.findChildViewById(rootView, id);
            if (llHandleOrder == null) {
                break missingId;
            }

            id = R.id.ll_list_goods;
            LinearLayout llListGoods = ViewBindings.findChildViewById(rootView, id);
            if (llListGoods == null) {
                break missingId;
            }

            id = R.id.ll_list_history;
            LinearLayout llListHistory = ViewBindings.findChildViewById(rootView, id);
            if (llListHistory == null) {
                break missingId;
            }

            // Taken from com.zenrotia.tiu.R; a mismatch with the layout's id makes bind() fail here.
            id = com.zenrotia.tiu.R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_add_discount;
            RelativeLayout rlAddDiscount = ViewBindings.findChildViewById(rootView, id);
            if (rlAddDiscount == null) {
                break missingId;
            }

            id = R.id.rl_add_goods;
            RelativeLayout rlAddGoods = ViewBindings.findChildViewById(rootView, id);
            if (rlAddGoods == null) {
                break missingId;
            }

            // Several ids in this run use camel case and others use underscores; each must match
            // the layout's id exactly, since a differently spelled name is a different resource.
            id = R.id.rlClient;
            RelativeLayout rlClient = ViewBindings.findChildViewById(rootView, id);
            if (rlClient == null) {
                break missingId;
            }

            id = R.id.rlClientNotes;
            RelativeLayout rlClientNotes = ViewBindings.findChildViewById(rootView, id);
            if (rlClientNotes == null) {
                break missingId;
            }

            id = R.id.rlDelivery;
            RelativeLayout rlDelivery = ViewBindings.findChildViewById(rootView, id);
            if (rlDelivery == null) {
                break missingId;
            }

            id = R.id.rl_delivery_price;
            RelativeLayout rlDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.rl_history_spinner;
            RelativeLayout rlHistorySpinner = ViewBindings.findChildViewById(rootView, id);
            if (rlHistorySpinner == null) {
                break missingId;
            }

            id = R.id.rlNote;
            RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
            if (rlNote == null) {
                break missingId;
            }

            id = R.id.rlPayment;
            RelativeLayout rlPayment = ViewBindings.findChildViewById(rootView, id);
            if (rlPayment == null) {
                break missingId;
            }

            id = R.id.rl_promo_price;
            RelativeLayout rlPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPromoPrice == null) {
                break missingId;
            }

            id = R.id.rl_total_price;
            RelativeLayout rlTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlTotalPrice == null) {
                break missingId;
            }

            // Cast rather than looked up, since the root is not one of its own children. This cast
            // runs only after every lookup above has succeeded, so a root that is not a
            // RelativeLayout throws a ClassCastException at this point, and the lookups below are
            // never tried.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tgl_view;
            ToolbarGradientLayout tglView = ViewBindings.findChildViewById(rootView, id);
            if (tglView == null) {
                break missingId;
            }

            // Taken from com.zenrotia.tiu.R; a mismatch with the layout's id makes bind() fail here.
            id = com.zenrotia.tiu.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_discount;
            AppCompatTextView tvAddDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDiscount == null) {
                break missingId;
            }

            id = R.id.tv_add_discount_value;
            TextView tvAddDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAddDiscountValue == null) {
                break missingId;
            }

            id = R.id.tv_client_hint;
            TextView tvClientHint = ViewBindings.findChildViewById(rootView, id);
            if (tvClientHint == null) {
                break missingId;
            }

            id = R.id.tv_client_notes;
            TextView tvClientNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvClientNotes == null) {
                break missingId;
            }

            id = R.id.tv_client_notes_hint;
            TextView tvClientNotesHint = ViewBindings.findChildViewById(rootView, id);
            if (tvClientNotesHint == null) {
                break missingId;
            }

            id = R.id.tv_client_phone;
            TextView tvClientPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvClientPhone == null) {
                break missingId;
            }

            id = R.id.tv_client_text;
            TextView tvClientText = ViewBindings.findChildViewById(rootView, id);
            if (tvClientText == null) {
                break missingId;
            }

            id = R.id.tv_comment_hint;
            TextView tvCommentHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentHint == null) {
                break missingId;
            }

            id = R.id.tv_comment_text;
            TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // Taken from com.zenrotia.tiu.R; a mismatch with the layout's id makes bind() fail here.
            id = com.zenrotia.tiu.R.id.tv_delivery_hint;
            TextView tvDeliveryHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryHint == null) {
                break missingId;
            }

            id = R.id.tv_delivery_price;
            TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.tv_delivery_price_value;
            AppCompatTextView tvDeliveryPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryPriceValue == null) {
                break missingId;
            }

            // Taken from com.zenrotia.tiu.R; a mismatch with the layout's id makes bind() fail here.
            id = com.zenrotia.tiu.R.id.tv_delivery_text;
            TextView tvDeliveryText = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryText == null) {
                break missingId;
            }

            id = R.id.tv_empty_description_label;
            TextView tvEmptyDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDescriptionLabel == null) {
                break missingId;
            }

            // The id name here is taken as it stands and has to match the layout's entry character
            // for character.
            id = R.id.tvRalteNiaStatus;
            TextView tvRalteNiaStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRalteNiaStatus == null) {
                break missingId;
            }

            id = R.id.tv_goods_in_order;
            TextView tvGoodsInOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsInOrder == null) {
                break missingId;
            }

            id = R.id.tv_history_in_order;
            TextView tvHistoryInOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryInOrder == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_payment_hint;
            TextView tvPaymentHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentHint == null) {
                break missingId;
            }

            // Taken from com.zenrotia.tiu.R; a mismatch with the layout's id makes bind() fail here.
            id = com.zenrotia.tiu.R.id.tv_payment_text;
            TextView tvPaymentText = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentText == null) {
                break missingId;
            }

            id = R.id.tv_promo_price;
            TextView tvPromoPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoPrice == null) {
                break missingId;
            }

            id = R.id.tv_promo_price_value;
            AppCompatTextView tvPromoPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoPriceValue == null) {
                break missingId;
            }

            id = R.id.tv_source;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_price_value;
            AppCompatTextView tvTotalPriceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceValue == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all views were found.
            id = R.id.v_status;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the root is cast once more
            // for the first parameter, which is the same object as root.
            return new ActivityOrderInfoBinding((RelativeLayout) rootView, btnActions, btnAddDiscount,
                    btnAddGoods, btnCreateOrder, btnHandle, clOrderHeader, cvHeaderOrder,
                    cvHistory, cvRoot, ibAddGoods, ibClientAdd, ibClientNotesAdd, ibCommentAdd,
                    ibDeliveryAdd, ibPaymentAdd, ivClient, ivClientNotes, ivComment, ivDelivery,
                    ivPayment, ivUpDownHistory, llCreateOrder, llGoodsOrder, llHandleOrder,
                    llListGoods, llListHistory, progressBar, rlAddDiscount, rlAddGoods, rlClient,
                    rlClientNotes, rlDelivery, rlDeliveryPrice, rlHistorySpinner, rlNote,
                    rlPayment, rlPromoPrice, rlTotalPrice, root, tglView, toolbar, tvAddDiscount,
                    tvAddDiscountValue, tvClientHint, tvClientNotes, tvClientNotesHint,
                    tvClientPhone, tvClientText, tvCommentHint, tvCommentText, tvDate,
                    tvDeliveryHint, tvDeliveryPrice, tvDeliveryPriceValue, tvDeliveryText,
                    tvEmptyDescriptionLabel, tvRalteNiaStatus, tvGoodsInOrder, tvHistoryInOrder,
                    tvOrderId, tvPaymentHint, tvPaymentText, tvPromoPrice, tvPromoPriceValue,
                    tvSource, tvTotalPrice, tvTotalPriceValue, vStatus);
        }
        // getResourceName turns the failing id into a "package:type/entry" name, for example
        // "com.zenrotia:id/btn_actions", so the message names the view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only reached through a break, so id always holds the id of a lookup that returned null.
        // getResourceName throws Resources.NotFoundException for an id with no resource entry,
        // which would replace this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
