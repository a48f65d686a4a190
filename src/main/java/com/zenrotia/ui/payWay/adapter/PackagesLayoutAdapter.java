/*
 * Shows package offers as cards with an empty spacer card at each end, and starts a purchase when
 * a card's buy area is tapped. The constructor places the offers between two null entries. Binding
 * turns a non-null offer into a title, prices, an icon and feature rows, and turns a null entry
 * into a fixed-size empty card. A tap logs two Firebase Analytics events. It then either asks the
 * hosting PayActivity to create an invoice, guarded by that activity's shared processing flag, or
 * opens CreateBillFragmentNew with the offer serialized to JSON.
 */
package com.zenrotia.ui.payWay.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.zenrotia.R;
import com.zenrotia.ui.payWay.CreateBillFragmentNew;
import com.zenrotia.ui.payWay.PayActivity;
import com.zenrotia.ui.payWay.models.FeatureModel;
import com.zenrotia.ui.payWay.models.PackageOfferModel;
import com.zenrotia.ui.payWay.models.PackageOffersModel;
import com.zenrotia.ui.payments.FirebaseHelper;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.CurrencyHelper;
import com.zenrotia.utils.helpers.MetricHelper;
import com.zenrotia.utils.helpers.ToastHelper;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class PackagesLayoutAdapter extends RecyclerView.Adapter<PackagesLayoutAdapter.SimpleViewHolder> {

    private static final String TAG = "PackagesLayoutAdapter";

    /**
     * Cast to PayActivity when a card is tapped, so any other Activity type fails with
     * ClassCastException at that point.
     */
    private final Activity mContext;
    private final ArrayList<PackageOfferModel> mItems;
    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * For N offers, mItems holds N+2 entries: index 0 and index N+1 are null spacers, and offer k
     * sits at index k+1. getResult is iterated directly, so it must not be null.
     */
    public PackagesLayoutAdapter(Activity context, PackageOffersModel packageOffersModel,
                                 FirebaseAnalytics firebaseAnalytics){
        this.mContext = context;
        this.mItems = new ArrayList<>();
        this.mFirebaseAnalytics = firebaseAnalytics;
        // null items act as spacers at both ends of the list
        this.mItems.add(null);
        for (PackageOfferModel packageOfferModel : packageOffersModel.getResult()) {
            addItem(packageOfferModel);
        }
        this.mItems.add(null);

    }

    /**
     * Appends at the end of mItems and refreshes the whole list. Each call sends a notification,
     * so the constructor sends one per offer.
     */
    public void addItem(PackageOfferModel packageOfferModel) {
        this.mItems.add(packageOfferModel);
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.package_new_a_fragment, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // The position is passed on unchanged, and a null entry takes the spacer branch of
        // setDescription.
        setDescription(position, this.mItems.get(position), holder);
    }

    private void setDescription(final int pos, final PackageOfferModel mPackageOfferModel, SimpleViewHolder vhItem) {
        if (mPackageOfferModel != null) {
            vhItem.body.setVisibility(View.VISIBLE);
            // Layout params are reset on every bind because one holder can be reused for both
            // offers and spacers. Offers get a width from MetricHelper.intToDp(276) and
            // wrap-content height; spacers get intToDp(130) by intToDp(384).
            vhItem.root.setLayoutParams(new LinearLayout.LayoutParams(MetricHelper.intToDp(276),
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            vhItem.text.setText(mPackageOfferModel.getService_title());
            // The badge text is built from the parsed percentage, with commas turned into dots and
            // everything from the first dot on dropped. For example, a formatted value of "15,5"
            // becomes "15.5", then "15", giving "-15%". If parsing throws, percent stays 0 and
            // only a log line records it.
            float percent = 0;
            if (mPackageOfferModel.getDiscount_percentage() != null) {
                try {
                    percent = Utils.getFloatFromString(mPackageOfferModel.getDiscount_percentage());
                } catch (Exception e) {
                    Log.e(TAG, "getDiscount_percentage >>> " + e.getMessage());
                }
                vhItem.circularTextView.setText(String.format("%s%s%s", "-", StringUtils.substringBefore(Utils.getStringFromFloat(percent).replace(",", "."), "."), "%"));
                vhItem.circularTextView.setVisibility(View.GONE);
            } else {
                vhItem.circularTextView.setText(String.format("%s%s%s", "", 0, "%"));
                vhItem.circularTextView.setVisibility(View.GONE);
            }
            // The first event is the standard add-to-cart event, with the undiscounted price as
            // both price and value and a quantity of 1. The second is a custom event that starts
            // from the FirebaseHelper bundle and carries the discounted price.
            vhItem.ll_bye.setOnClickListener(v -> {

                Bundle bundleAddToCart = new Bundle();
                bundleAddToCart.putInt(FirebaseAnalytics.Param.ITEM_ID, mPackageOfferModel.getService_id());
                bundleAddToCart.putString(FirebaseAnalytics.Param.ITEM_NAME, mPackageOfferModel.getService_title());
                bundleAddToCart.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pro_package");
                bundleAddToCart.putString(FirebaseAnalytics.Param.PRICE, mPackageOfferModel.getPrice_without_discount());
                bundleAddToCart.putString(FirebaseAnalytics.Param.VALUE, mPackageOfferModel.getPrice_without_discount());
                bundleAddToCart.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
                bundleAddToCart.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundleAddToCart);

                Bundle bundle = new FirebaseHelper(null).firebaseBundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, mPackageOfferModel.getService_title());
                bundle.putString(FirebaseAnalytics.Param.PRICE, mPackageOfferModel.getDiscount_price());
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
                FirebaseAnalytics.getInstance(mContext).logEvent("packages_list_buy_package", bundle);
                if (Utils.isRalteNia()){
                    // The processing flag is set before createInvoice is called. While it stays
                    // set, further taps on any card only show a toast, so no second invoice
                    // request starts.
                    if (!PayActivity.Companion.isProcessing()){
                        PayActivity.Companion.setProcessing(true);
                        ((PayActivity) mContext).createInvoice(mPackageOfferModel);
                    }else {
                        ToastHelper.Toast(mContext, mContext.getString(R.string.label_request_in_progress), Toast.LENGTH_SHORT);
                    }
                }else{
                    // The offer travels as JSON under its class name, with type 0.
                    // createAndAddFragment receives the tag "CreateBillFragmentNew" and true as
                    // its last argument.
                    Bundle bundleWayToPay = new Bundle();
                    bundleWayToPay.putString(PackageOfferModel.class.getName(), new Gson().toJson(mPackageOfferModel));
                    bundleWayToPay.putInt("type", 0);
                    ((PayActivity) mContext).createAndAddFragment("CreateBillFragmentNew", CreateBillFragmentNew.class, bundleWayToPay, true);
                }
            });
            // Both prices default to 0. Parsing stops at the first failure, so a bad full price
            // also leaves the discount at 0. A zero discount, whether given or caused by a failed
            // parse, selects the no-discount layout below.
            float price_without_discount = 0;
            float discount_price = 0;
            try {
                price_without_discount = Utils.getFloatFromString(mPackageOfferModel.getPrice_without_discount());
                discount_price = Utils.getFloatFromString(mPackageOfferModel.getDiscount_price());

            } catch (Exception e) {
                Log.e(TAG, "temp_int >>> " + e.getMessage());
            }
            // With no discount, the discounted field is INVISIBLE rather than GONE, so it still
            // takes up space, and the paint flags are reset because a recycled view may still show
            // a strike-through. With a discount, for example 800 against 1000, both prices show
            // and 1000 is struck through in grey.
            if (discount_price == 0) {
                vhItem.tv_price_without_discount.setText(String.format("%s %s", Utils.getStringFromFloat(price_without_discount).replace(",", "."), "руб"));
                vhItem.tv_price_with_discount.setVisibility(View.INVISIBLE);
                vhItem.tv_price_with_discount.setText(String.format("%s %s", Utils.getStringFromFloat(discount_price).replace(",", "."), "руб"));
                vhItem.tv_price_without_discount.setPaintFlags(0);
                vhItem.tv_price_without_discount.setTextColor(ContextCompat.getColor(mContext, R.color.windowBackgroundColor));
            } else {
                vhItem.tv_price_with_discount.setVisibility(View.VISIBLE);
                vhItem.tv_price_without_discount.setText(String.format("%s %s", Utils.getStringFromFloat(price_without_discount).replace(",", "."), "руб"));
                vhItem.tv_price_with_discount.setText(String.format("%s %s", Utils.getStringFromFloat(discount_price).replace(",", "."), "руб"));
                vhItem.tv_price_without_discount.setPaintFlags(vhItem.tv_price_without_discount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                vhItem.tv_price_without_discount.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
            }
            // The same drawable is shown while the icon loads and if the load fails.
            Glide.with(mContext)
                    .load("https://my.shop.example/" + mPackageOfferModel.getIcon_url())
                    .placeholder(R.drawable.basic_01)
                    .error(R.drawable.basic_01)
                    .into(vhItem.iv_icon);
            addLayout(mPackageOfferModel.getFeatures(), vhItem);
        } else {
            vhItem.body.setVisibility(View.GONE);
            vhItem.root.setLayoutParams(new LinearLayout.LayoutParams(MetricHelper.intToDp(130),
                    MetricHelper.intToDp(384)));
        }

    }

    /**
     * Both remove calls run before rebuilding, so rows left from a recycled holder's earlier offer
     * are gone. Each feature then inflates one row: available features get a check icon and black
     * text, the others an uncheck icon and grey text. A null or empty list leaves the section
     * empty.
     */
    private void addLayout(ArrayList<FeatureModel> map, SimpleViewHolder vhItem) {
        vhItem.list.removeAllViewsInLayout();
        vhItem.list.removeAllViews();
        if (map != null && !map.isEmpty()) {
            for (int i = 0; i < map.size(); i++) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.lv_package_description, vhItem.list, false);
                TextView description = (TextView) view.findViewById(R.id.description);
                if (map.get(i).is_available()) {
                    description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_small, 0, 0, 0);
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                } else {
                    description.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uncheck_small, 0, 0, 0);
                    description.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
                }
                description.setText(map.get(i).getTitle());
                vhItem.list.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.mItems.size();
    }

    /**
     * Looks up every view once per holder. setDescription sets them on each bind for offer cards;
     * for spacers it only hides body and resizes root.
     */
    static class SimpleViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView text;
        TextView tv_btn_text;
        TextView tv_btn_value;
        LinearLayout ll_bye;
        TextView circularTextView;
        LinearLayout list;
        LinearLayout root;
        LinearLayout body;
        TextView tv_price_without_discount;
        TextView tv_price_with_discount;

        SimpleViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            text = (TextView) itemView.findViewById(R.id.text);
            tv_btn_text = (TextView) itemView.findViewById(R.id.tv_btn_text);
            tv_btn_value = (TextView) itemView.findViewById(R.id.tv_btn_value);
            ll_bye = (LinearLayout) itemView.findViewById(R.id.ll_bye);
            circularTextView = (TextView) itemView.findViewById(R.id.circularTextView);
            list = (LinearLayout) itemView.findViewById(R.id.list);
            root = (LinearLayout) itemView.findViewById(com.zenrotia.tiu.R.id.root);
            body = (LinearLayout) itemView.findViewById(R.id.body);
            tv_price_without_discount = (TextView) itemView.findViewById(com.zenrotia.tiu.R.id.tv_price_without_discount);
            tv_price_with_discount = (TextView) itemView.findViewById(R.id.tv_price_with_discount);
        }
    }

}
