/*
 * Confirmation screen shown after an offline invoice is created. It shows when the invoice expires
 * and which email it went to, offers a button that opens an email app, and logs a purchase
 * analytics event for package offers. onCreate, which the fragment lifecycle runs first, decodes
 * the Gson-serialized invoice and, depending on the int "type" argument, one of three package
 * models; onCreateView then reads those fields. onCreateView also retitles the host activity's
 * toolbar and swaps its back icon. The fragment stays registered on the app event bus from
 * onCreateView until onDestroyView.
 */
package com.zenrotia.ui.payWay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse;
import com.zenrotia.ui.payWay.models.CustomSumModel;
import com.zenrotia.ui.payWay.models.PackageOfferModel;
import com.zenrotia.ui.payWay.models.QuaroDexPackageModel;
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.CurrencyHelper;
import com.zenrotia.utils.helpers.DateTimeHelper;
import com.zenrotia.utils.helpers.PackageHelper;

public class DoneOfflineBillFragment extends Fragment {
    private static final String TAG = "DoneOfflineBillFragment";
    Button button_open_email;
    TextView tv_warning;
    TextView tv_text1;
    TextView tv_text2;

    private Activity activity;
    private CreateInvoiceResponse.InvoiceInfoModel invoiceInfoModel;

    /**
     * Holds -1 when the argument is missing. Only 0, 1 and 2 pick a model; any other value leaves
     * all three null.
     */
    private int type;
    private PackageOfferModel packageOfferModel;
    private QuaroDexPackageModel quaroDexPackageModel;
    private CustomSumModel customSumModelModel;

    private int service_id;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Only the "id" key is written here. onCreate reads the invoice, "type" and model keys, and
     * this method sets none of them.
     */
    public static DoneOfflineBillFragment newInstance(int id) {
        DoneOfflineBillFragment fragment = new DoneOfflineBillFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        Log.d(TAG, "newInstance");
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        new PackageHelper().setLang(App.getInstance().getApplicationContext());

        View view = inflater.inflate(R.layout.done_offline_bill_fragment, container, false);
        tv_warning = view.findViewById(R.id.tv_warning);
        tv_text1 = view.findViewById(R.id.tv_text1);
        tv_text2 = view.findViewById(R.id.tv_text2);

        button_open_email = view.findViewById(R.id.button_open_email);

        // Paired with the unregister in onDestroyView, so the registration follows the view
        // lifecycle rather than the fragment's.
        App.Companion.getInstance().getBus().register(this);

        TextView toolbar_title = null;
        ImageView im_back_nav = null;
        // The two host activities use different ids for the back control. Any other host leaves
        // both references null.
        if (activity instanceof PayActivity) {
            toolbar_title = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
            im_back_nav = activity.findViewById(com.zenrotia.tiu.R.id.im_back_arrow);
        } else if (activity instanceof PayInvoiceActivity) {
            toolbar_title = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
            im_back_nav = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_back);
        }
        toolbar_title.setText(App.Companion.getAppContext().getString(R.string.pay_bill_title));
        im_back_nav.setImageResource(R.drawable.window_close);
        // Everything that depends on invoiceInfoModel sits in one try. A null model or an
        // unparsable expiry date is logged and leaves the texts as inflated, and a failure on the
        // date also skips the email line.
        try {
            String text1_a = activity.getString(R.string.expired_text_label);
            String text1_b = DateTimeHelper.toLocaleDate(
                    DateTimeHelper.parseAlmostISO8601DateTimeWithTSeparator(
                            invoiceInfoModel.getDate_expired()));
            // Joins the label, the localized expiry date and a fixed suffix, separated by spaces.
            String text1 = String.format("%s %s %s", text1_a, text1_b, "\u0433.");
            tv_warning.setText(text1);
            String email = invoiceInfoModel.getEmail_recipient();
            // When the invoice has no recipient, falls back to the last login the user typed.
            if (email == null) {
                email = AppStatus.getInstance().getLastInputLogin();
            }
            String text2 =
                    String.format(getString(R.string.we_send_bill_to_email_text), invoiceInfoModel.getInvoice_no(), email);
            tv_text2.setText(text2);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView >>> " + e.getMessage());
        }

        // Opens the email app category in a new task. If no app can handle it, the exception from
        // startActivity is caught and logged.
        button_open_email.setOnClickListener(view1 -> {
            try {
                Intent emailIntent = new Intent(Intent.ACTION_MAIN);
                emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(emailIntent);
            } catch (Exception e) {
                Log.e(TAG, "button_open_email >>> " + e.getMessage());
            }
        });
        String title;
        String price;
        try {
            title = getString(R.string.quarodex_tariff_plan_label);
            if (type == 0) {
                float temp = Utils.getFloatFromString(packageOfferModel.getDiscount_price());
                if (temp == 0) {
                    price = packageOfferModel.getPrice_without_discount();
                }

                // For type 0 the event value is the undiscounted price and the transaction id is
                // the invoice number. The event is logged on every view creation, so a view
                // rebuilt from the back stack logs it again.
                Bundle params = new Bundle();
                params.putString("value", packageOfferModel.getPrice_without_discount());
                params.putString("currency", CurrencyHelper.getCurrency());
                params.putString("transaction_id", invoiceInfoModel.getInvoice_no());
                mFirebaseAnalytics.logEvent("ecommerce_purchase", params);

                // Replaces the generic tariff title with the offer's own service title.
                title = packageOfferModel.getService_title();

            } else if (type == 1) {
                float temp_int = 0;
                try {
                    // The net price is price minus discount; for example, "500" and "50" give
                    // 450.0. If the inner try catches an exception, the value stays 0 and becomes
                    // "0.0".
                    temp_int = (Utils.getFloatFromString(quaroDexPackageModel.getPrice()) - Utils.getFloatFromString(
                            quaroDexPackageModel.getDiscount()));
                } catch (Exception e) {
                    Log.e(TAG, "temp_int >>> " + e.getMessage());
                }
                price = String.valueOf(temp_int);

            } else if (type == 2) {
                // A custom sum is taken as it is, with no parsing.
                price = customSumModelModel.getSum();
            }
        } catch (Exception e) {
            Log.e(TAG, "logPurchase >>> " + e.getMessage());
        }
        Log.d(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured once. onCreateView depends on it for string lookups and the toolbar views.
        activity = getActivity();
        Bundle args = getArguments();

        Log.d(TAG, "onCreate");
        // Created before the arguments are checked, so the analytics instance exists even when
        // there are no arguments.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

        if (args != null) {
            try {
                Gson gson = new Gson();
                // Each model arrives as a JSON string keyed by its class's fully qualified name.
                // Gson returns null when that string is null.
                String json_invoiceInfoModel = args.getString(CreateInvoiceResponse.InvoiceInfoModel.class.getName());
                invoiceInfoModel = gson.fromJson(json_invoiceInfoModel, CreateInvoiceResponse.InvoiceInfoModel.class);

                // The -1 default means a missing type decodes no package model.
                type = args.getInt("type", -1);
                if (type == 0) {
                    String json_packageOfferModel = args.getString(PackageOfferModel.class.getName());
                    packageOfferModel = gson.fromJson(json_packageOfferModel, PackageOfferModel.class);
                    service_id = packageOfferModel.getService_id();
                } else if (type == 1) {
                    String json_quaroDexPackageModel = args.getString(QuaroDexPackageModel.class.getName());
                    quaroDexPackageModel = gson.fromJson(json_quaroDexPackageModel, QuaroDexPackageModel.class);
                    service_id = quaroDexPackageModel.getService_id();

                } else if (type == 2) {
                    String json_customSumModelModel = args.getString(CustomSumModel.class.getName());
                    customSumModelModel = gson.fromJson(json_customSumModelModel, CustomSumModel.class);
                    service_id = customSumModelModel.getService_id();
                }

                Log.d(TAG, "InvoiceInfoModel >>> " + json_invoiceInfoModel);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "onCreate " + e.getMessage());
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        App.Companion.getInstance().getBus().unregister(this);
        Log.d(TAG, "onDestroyView");
    }

    /**
     * Otto matches handlers by the event's type and its supertypes, so this handler receives every
     * event posted while the fragment is registered. Its body does nothing with them.
     */
    @Subscribe
    public void getMessage(Object object) {
    }
}
