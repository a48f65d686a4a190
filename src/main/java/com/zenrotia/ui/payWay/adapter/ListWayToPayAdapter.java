/*
 * Shows payment methods as a single-choice list of radio buttons and reports each new choice by
 * posting the chosen model on the application bus. Binding sets the row title and picks a top icon
 * by matching keywords in that title, falling back to a remote image that Picasso loads into the
 * holder's Target. Selection is shared across rows through two adapter fields: checkedItem, the
 * model that stays selected across recycling, and lastChecked, the button currently drawn as
 * selected, which the check listener unchecks and restyles when another row is picked.
 */
package com.zenrotia.ui.payWay.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.ui.payWay.models.PaymentTypeModel;

import java.util.ArrayList;

public class ListWayToPayAdapter extends RecyclerView.Adapter<ListWayToPayAdapter.VHWayToPay> {


    public Activity mActivity;
    /**
     * Kept by reference, not copied, so getItemCount and getItem always read the caller's current
     * list.
     */
    private final ArrayList<PaymentTypeModel.PaymentModel> mPaymentTypeModels;
    /**
     * Button currently drawn as selected, or null once its holder was rebound to an unselected
     * item; it is meaningful only while that holder still shows checkedItem.
     */
    public RadioButton lastChecked;
    /**
     * Compared by identity in onBindViewHolder, so an equal but different model object does not
     * count as selected.
     */
    private PaymentTypeModel.PaymentModel checkedItem;

    public ListWayToPayAdapter(Activity activity, ArrayList<PaymentTypeModel.PaymentModel> PaymentTypeModels) {
        mActivity = activity;
        mPaymentTypeModels = PaymentTypeModels;
    }

    @Override
    public int getItemCount() {
        return mPaymentTypeModels.size();
    }

    private PaymentTypeModel.PaymentModel getItem(int position) {
        return mPaymentTypeModels.get(position);
    }

    @Override
    public void onBindViewHolder(VHWayToPay vHWayToPay, final int i) {
        final PaymentTypeModel.PaymentModel item = getItem(i);

        vHWayToPay.rb.setText(item.getTitle());

        // Keyword groups are tried in order and the first match wins, so a title matching two
        // groups gets the earlier icon. A title matching none loads an image from the server, with
        // getImage_url appended to a fixed base address. An IllegalArgumentException from these
        // calls is only logged, and the row keeps whatever icon it had.
        try {
            if (item.getTitle().contains("физич") || item.getTitle().contains("касс")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_individual);
            } else if (item.getTitle().contains("юридич") || item.getTitle().contains("езнал")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_company_pay);
            } else if (item.getTitle().toLowerCase().contains("visa") || item.getTitle().toLowerCase().contains("master")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_visa);
            } else if (item.getTitle().toLowerCase().contains("приват") || item.getTitle().toLowerCase().contains("privat")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_privat_24);
            } else if (item.getTitle().toLowerCase().contains("yandex") || item.getTitle().toLowerCase().contains("яндекс")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_yandex_money);
            } else {
                Picasso.with(mActivity)
                        .load("https://my.shop.example/" + item.getImage_url())
                        .into(vHWayToPay.loadtarget);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        boolean selected = item == checkedItem;
        // Clearing the listener first stops setChecked from firing the listener left over from the
        // item this holder showed before. Without it, binding could change the selection and post
        // a bus event.
        vHWayToPay.rb.setOnCheckedChangeListener(null);
        vHWayToPay.rb.setChecked(selected);
        vHWayToPay.rb.setTextColor(ContextCompat.getColor(App.Companion.getAppContext(), selected ? R.color.colorPrimary : R.color.black));
        // Only the two keyword groups that have highlighted icons change their icon on selection;
        // other rows keep the icon set above.
        if (selected) {
            lastChecked = vHWayToPay.rb;
            if (item.getTitle().contains("физич") || item.getTitle().contains("касс")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_individual_highlighted);
            } else if (item.getTitle().contains("юридич") || item.getTitle().contains("езнал")) {
                setDrawableTop(vHWayToPay.rb, R.drawable.ic_company_pay_highlighted);
            }
        } else if (lastChecked == vHWayToPay.rb) {
            lastChecked = null;
        }

        // Unchecking, including the lastChecked.setChecked(false) call below, arrives with
        // isChecked false and does nothing, so only the newly checked row updates the shared
        // state.
        vHWayToPay.rb.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (isChecked) {
                // The previous button goes back to black text and its base icon. Its icon is
                // chosen from the button's text, which binding set to the item title.
                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    lastChecked.setTextColor(ContextCompat.getColor(App.Companion.getAppContext(), R.color.black));
                    if (lastChecked.getText().toString().contains("физич") || lastChecked.getText().toString().contains("касс")) {
                        setDrawableTop(lastChecked, R.drawable.ic_individual);
                    } else if (lastChecked.getText().toString().contains("юридич") || lastChecked.getText().toString().contains("езнал")) {
                        setDrawableTop(lastChecked, R.drawable.ic_company_pay);
                    }
                }
                lastChecked = vHWayToPay.rb;
                checkedItem = item;
                lastChecked.setTextColor(ContextCompat.getColor(App.Companion.getAppContext(), R.color.colorPrimary));

                if (lastChecked.getText().toString().contains("физич") || lastChecked.getText().toString().contains("касс")) {
                    setDrawableTop(lastChecked, R.drawable.ic_individual_highlighted);
                } else if (lastChecked.getText().toString().contains("юридич") || lastChecked.getText().toString().contains("езнал")) {
                    setDrawableTop(lastChecked, R.drawable.ic_company_pay_highlighted);
                }

                // Posted once per new check. Rebinding an already selected row posts nothing,
                // because the listener is detached while setChecked runs.
                App.Companion.getInstance().getBus().post(item);
            }
        });
    }

    /**
     * Sets the resource's bounds from its intrinsic size with a scale of 1, wraps it in a
     * ScaleDrawable, then installs the inner drawable returned by getDrawable as the top compound
     * drawable. setCompoundDrawablesWithIntrinsicBounds applies intrinsic bounds again, and that
     * decides the size on screen.
     */
    private void setDrawableTop(RadioButton radioButton, int drawableResId) {

        Drawable drawable = ContextCompat.getDrawable(App.Companion.getAppContext(), drawableResId);
        final float scaleSize = 1;
        drawable.setBounds(0, 0, (int) (scaleSize * drawable.getIntrinsicWidth()), (int) (scaleSize * drawable.getIntrinsicHeight()));
        final float sy = 1.684326E07F;
        final float sx = 1.684326E07F;
        ScaleDrawable sd = new ScaleDrawable(drawable, 0, sx, sy);
        // setting drawable in Top
        Drawable topDrawable = sd.getDrawable();
        radioButton.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable,
                null, null);
    }

    @Override
    public VHWayToPay onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.lv_way_to_pay, viewGroup, false);
        return new VHWayToPay(v);
    }


    /**
     * Holds the row's radio button and one Picasso Target per holder.
     */
    static class VHWayToPay extends RecyclerView.ViewHolder {
        RadioButton rb;

        /**
         * Stored in a field so the holder keeps a strong reference while a load is pending;
         * Picasso holds Targets only weakly.
         */
        Target loadtarget;

        public VHWayToPay(View v) {
            super(v);
            rb = (RadioButton) v.findViewById(com.zenrotia.tiu.R.id.rb);
            // In a new holder the field is always null here, so every holder gets its own Target.
            if (loadtarget == null) loadtarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom loadedFrom) {
                    handleLoadedBitmap(b);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
        }

        /**
         * Wraps the bitmap using the app resources and puts it above the text, replacing the top
         * icon set during binding.
         */
        public void handleLoadedBitmap(Bitmap b) {
            Drawable d = new BitmapDrawable(App.Companion.getAppContext().getResources(), b);
            rb.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
        }
    }


}
