/*
 * Binds the satu_store_action_dialog_modal layout: a LinearLayout root with a close icon, a
 * header, a status text, and image, layout and text views for four send targets named email,
 * Telegram, Viber and WhatsApp. Both inflate overloads end in bind. bind looks up all fifteen
 * child views in a fixed order (images, then layouts, then texts) and either passes them to the
 * private constructor or throws naming the first missing id. No other path builds an instance, so
 * a binding either has every view or does not exist.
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

/**
 * Each public field is final and assigned once from a non-null lookup result, so click handlers
 * and text updates can use the fields directly.
 */
public final class SatuStoreActionDialogModalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSendEmail;

    @NonNull
    public final ImageView ivSendTelegram;

    @NonNull
    public final ImageView ivSendViber;

    @NonNull
    public final ImageView ivSendWhatsapp;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llSendEmail;

    @NonNull
    public final LinearLayout llSendTelegram;

    @NonNull
    public final LinearLayout llSendViber;

    @NonNull
    public final LinearLayout llSendWhatsapp;

    @NonNull
    public final TextView tvChangeStatus;

    @NonNull
    public final TextView tvSendEmail;

    @NonNull
    public final TextView tvSendTelegram;

    @NonNull
    public final TextView tvSendViber;

    @NonNull
    public final TextView tvSendWhatsapp;

    /**
     * The parameters come in runs of one type: five ImageViews, five LinearLayouts after the root,
     * and five TextViews. Because they are matched by position, swapping two of the same type,
     * such as ivSendViber and ivSendWhatsapp, would compile and silently bind the wrong view.
     */
    private SatuStoreActionDialogModalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivSendEmail,
            @NonNull ImageView ivSendTelegram, @NonNull ImageView ivSendViber,
            @NonNull ImageView ivSendWhatsapp, @NonNull LinearLayout llHeader,
            @NonNull LinearLayout llSendEmail, @NonNull LinearLayout llSendTelegram,
            @NonNull LinearLayout llSendViber, @NonNull LinearLayout llSendWhatsapp,
            @NonNull TextView tvChangeStatus, @NonNull TextView tvSendEmail,
            @NonNull TextView tvSendTelegram, @NonNull TextView tvSendViber,
            @NonNull TextView tvSendWhatsapp) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivSendEmail = ivSendEmail;
        this.ivSendTelegram = ivSendTelegram;
        this.ivSendViber = ivSendViber;
        this.ivSendWhatsapp = ivSendWhatsapp;
        this.llHeader = llHeader;
        this.llSendEmail = llSendEmail;
        this.llSendTelegram = llSendTelegram;
        this.llSendViber = llSendViber;
        this.llSendWhatsapp = llSendWhatsapp;
        this.tvChangeStatus = tvChangeStatus;
        this.tvSendEmail = tvSendEmail;
        this.tvSendTelegram = tvSendTelegram;
        this.tvSendViber = tvSendViber;
        this.tvSendWhatsapp = tvSendWhatsapp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, typed so callers need no cast.
        return rootView;
    }

    @NonNull
    public static SatuStoreActionDialogModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached and its XML layout params
        // unresolved; the caller must place getRoot() into a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SatuStoreActionDialogModalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with false lets the inflater size layout params for that parent, while
        // attachment is deferred to the addView below.
        View root = inflater.inflate(R.layout.satu_store_action_dialog_modal, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SatuStoreActionDialogModalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its search, so the code after the block always knows which
        // lookup failed. For example, if iv_send_viber and tv_send_email are both absent, the
        // search stops at iv_send_viber, the fourth lookup, and only that id is reported.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_send_email;
            ImageView ivSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (ivSendEmail == null) {
                break missingId;
            }

            id = R.id.iv_send_telegram;
            ImageView ivSendTelegram = ViewBindings.findChildViewById(rootView, id);
            if (ivSendTelegram == null) {
                break missingId;
            }

            id = R.id.iv_send_viber;
            ImageView ivSendViber = ViewBindings.findChildViewById(rootView, id);
            if (ivSendViber == null) {
                break missingId;
            }

            id = R.id.iv_send_whatsapp;
            ImageView ivSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (ivSendWhatsapp == null) {
                break missingId;
            }

            // The layout lookups come after all five image lookups, so a missing image is reported
            // before a missing layout.
            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_send_email;
            LinearLayout llSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (llSendEmail == null) {
                break missingId;
            }

            id = R.id.ll_send_telegram;
            LinearLayout llSendTelegram = ViewBindings.findChildViewById(rootView, id);
            if (llSendTelegram == null) {
                break missingId;
            }

            id = R.id.ll_send_viber;
            LinearLayout llSendViber = ViewBindings.findChildViewById(rootView, id);
            if (llSendViber == null) {
                break missingId;
            }

            id = R.id.ll_send_whatsapp;
            LinearLayout llSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (llSendWhatsapp == null) {
                break missingId;
            }

            // The text views are searched last, so a missing text view is reported only when all
            // ten earlier lookups succeeded.
            id = R.id.tv_change_status;
            TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeStatus == null) {
                break missingId;
            }

            id = R.id.tv_send_email;
            TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvSendEmail == null) {
                break missingId;
            }

            id = R.id.tv_send_telegram;
            TextView tvSendTelegram = ViewBindings.findChildViewById(rootView, id);
            if (tvSendTelegram == null) {
                break missingId;
            }

            id = R.id.tv_send_viber;
            TextView tvSendViber = ViewBindings.findChildViewById(rootView, id);
            if (tvSendViber == null) {
                break missingId;
            }

            id = R.id.tv_send_whatsapp;
            TextView tvSendWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (tvSendWhatsapp == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all fifteen lookups succeed; a root of
            // another type throws ClassCastException here instead of the missing-view error.
            return new SatuStoreActionDialogModalBinding((LinearLayout) rootView, ivClose,
                    ivSendEmail, ivSendTelegram, ivSendViber, ivSendWhatsapp, llHeader, llSendEmail,
                    llSendTelegram, llSendViber, llSendWhatsapp, tvChangeStatus, tvSendEmail,
                    tvSendTelegram, tvSendViber, tvSendWhatsapp);
        }
        // getResourceName converts the failing numeric id into its resource name, so an absent
        // tv_change_status gives a message ending in id/tv_change_status.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing NullPointerException here, instead of returning null, is what guarantees that
        // every field of a constructed binding is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
