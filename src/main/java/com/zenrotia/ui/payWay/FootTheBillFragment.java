/*
 * Shows a bill summary for an invoice and then hands the payment request on to the web payment
 * step. onCreate decodes three JSON arguments and an int type from the fragment arguments.
 * onCreateView binds the views and uses type to choose which header block is visible. It then
 * fills the texts from the invoice and package models, and pads the title and body by the measured
 * width of the sum text. The pay button calls send, which serializes only the payment request
 * model again and asks the host PayActivity to add WebViewFragment with it.
 */
package com.zenrotia.ui.payWay;

import android.Manifest;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse;
import com.zenrotia.ui.payWay.models.PackageOfferModel;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.DateTimeHelper;
import com.zenrotia.utils.helpers.MetricHelper;
import com.zenrotia.utils.helpers.PackageHelper;

public class FootTheBillFragment extends Fragment {
    private static final String TAG = FootTheBillFragment.class.getSimpleName();
    private Activity activity;
    /**
     * Bound in onCreateView. fillHeader declares local tv_base_header and tv_sum for each extra
     * service row, so inside its loop these names refer to the row views, not these fields.
     */
    TextView tv_base_header, tv_with_discount, tv_body, tv_quarodex_header, tv_quarodex_header_body, button_pay_bill,
            tv_discount, tv_discount_label, tv_with_discount_label, tv_sum, tv_vat_tax_label, tv_vat_tax, tv_sum_without_tax_label, tv_sum_without_tax;
    ImageView iv_check;
    ScrollView sv_main;
    LinearLayout ll_package_header, ll_quarodex_header;
    /**
     * Selects the header block: 0 shows the package header, 1 or 2 shows the invoice header, and
     * any other value, including the -1 default from onCreate, falls back to the package header.
     */
    private int type;
    private PackageOfferModel packageOfferModel;
    private CreateInvoiceResponse.InvoiceInfoModel invoiceInfoModel;
    private CreateInvoiceResponse.WayForPay_RequestModel wayForPay_requestModel;


    /**
     * Only stores "id", while onCreate reads other keys, so a fragment built here alone ends up
     * with null models and type -1 unless the caller sets those arguments.
     */
    public static FootTheBillFragment newInstance(int someInt) {
        FootTheBillFragment myFragment = new FootTheBillFragment();

        Bundle args = new Bundle();
        args.putInt("id", someInt);
        myFragment.setArguments(args);

        Log.d(TAG, "newInstance");
        return myFragment;
    }

    private static final String[] PERMISSIONS_EXTERNAL_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached before any view exists. fillHeader uses it for inflation and for Picasso, and
        // send casts it to PayActivity.
        activity = getActivity();
        Bundle args = getArguments();
        if (args != null) {
            try {
                // The keys are the models' class names, the same key that send writes and that
                // WebViewFragment reads. A missing key gives a null string, and Gson returns null
                // for null input, so the field stays null without an exception.
                String makePayForInvoiceJson = args.getString(CreateInvoiceResponse.InvoiceInfoModel.class.getName());
                String wayForPay_requestModelJson = args.getString(CreateInvoiceResponse.WayForPay_RequestModel.class.getName());
                String packageOfferServiceJson = args.getString("packageOfferModel");
                invoiceInfoModel = new Gson().fromJson(makePayForInvoiceJson, CreateInvoiceResponse.InvoiceInfoModel.class);
                wayForPay_requestModel = new Gson().fromJson(wayForPay_requestModelJson, CreateInvoiceResponse.WayForPay_RequestModel.class);
                packageOfferModel = new Gson().fromJson(packageOfferServiceJson, PackageOfferModel.class);
                // Falls back to -1 when no "type" argument is present.
                type = args.getInt("type", -1);
            } catch (
                    JsonSyntaxException e) {
                Log.e(TAG, "onCreate " + e.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated, so whatever language setting it applies is already
        // in place when layout strings load.
        new PackageHelper().setLang(App.getInstance().getApplicationContext());
        View view = inflater.inflate(R.layout.foot_the_bill_fragment, container, false);
        tv_quarodex_header = view.findViewById(R.id.tv_quarodex_header);
        tv_quarodex_header_body = view.findViewById(R.id.tv_quarodex_header_body);
        tv_base_header = view.findViewById(R.id.tv_base_header);
        iv_check = view.findViewById(R.id.iv_check);
        tv_sum = view.findViewById(R.id.tv_sum);
        tv_body = view.findViewById(R.id.tv_body);
        tv_discount_label = view.findViewById(R.id.tv_discount_label);
        tv_discount = view.findViewById(com.zenrotia.tiu.R.id.tv_discount);
        tv_with_discount_label = view.findViewById(R.id.tv_with_discount_label);
        tv_with_discount = view.findViewById(R.id.tv_with_discount);
        button_pay_bill = view.findViewById(R.id.button_pay_bill);
        sv_main = view.findViewById(com.zenrotia.tiu.R.id.sv_main);
        tv_vat_tax_label = view.findViewById(R.id.tv_vat_tax_label);
        tv_vat_tax = view.findViewById(R.id.tv_vat_tax);
        tv_sum_without_tax_label = view.findViewById(R.id.tv_sum_without_tax_label);
        tv_sum_without_tax = view.findViewById(R.id.tv_sum_without_tax);
        ll_quarodex_header = view.findViewById(R.id.ll_quarodex_header);
        ll_package_header = view.findViewById(R.id.ll_package_header);

        // Registers this fragment on the app-wide bus.
        App.Companion.getInstance().getBus().register(this);

        // The title view is looked up in the host activity's layout, not this fragment's, so the
        // host must contain toolbar_title. onStart sets the same text again.
        TextView txtButton = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
        txtButton.setText(App.Companion.getAppContext().getString(R.string.pay_bill_title));
        sv_main.setPadding(0, 0, 0, MetricHelper.intToDp(0));

        // Exactly one of the two header blocks is visible after this chain.
        if (type == 0) {
            ll_package_header.setVisibility(View.VISIBLE);
            ll_quarodex_header.setVisibility(View.GONE);
        } else if (type == 1 || type == 2) {
            ll_package_header.setVisibility(View.GONE);
            ll_quarodex_header.setVisibility(View.VISIBLE);
        } else {
            /** by default */
            ll_package_header.setVisibility(View.VISIBLE);
            ll_quarodex_header.setVisibility(View.GONE);
        }
        // Must run before the padding below, because getWidth measures whatever text tv_sum holds
        // at that moment. Before filling, that would be the layout's default text.
        fillHeader();
        // The measured sum width plus 10 px becomes the right padding. For example, a sum text 64
        // px wide gives 74 px of padding, so the title and body text stop short of the sum's
        // width.
        tv_base_header.setPadding(0, 0, getWidth(tv_sum) + 10, 0);
        tv_body.setPadding(0, 0, getWidth(tv_sum) + 10, 0);
        button_pay_bill.setOnClickListener(v -> send());

        Log.d(TAG, "onCreateView");
        return view;

    }


    /**
     * Only the request model is passed on, serialized again under its class-name key, which
     * WebViewFragment.onCreate reads back. If the host is not a PayActivity the cast throws, the
     * catch logs it, and no navigation happens.
     */
    void send() {
        try {
            Bundle args = new Bundle();
            String reqJson = new Gson().toJson(wayForPay_requestModel);
            args.putString(CreateInvoiceResponse.WayForPay_RequestModel.class.getName(), reqJson);
            ((PayActivity) activity).createAndAddFragment("WebViewFragment", WebViewFragment.class, args, true);
        } catch (Exception e) {
            Log.e(TAG, "button_create_bill >>>" + e.getMessage());
        }
    }

    /**
     * Does nothing when the invoice is null. The service texts are filled only when there is at
     * least one service, but the four totals are filled whenever order_info exists, even with an
     * empty service list.
     */
    private void fillHeader() {

        if (invoiceInfoModel != null) {
            // The creation date is parsed from its ISO-like string and shown as a locale date
            // after the invoice number.
            tv_quarodex_header.setText(String.format("Счет № %s от %s",
                    invoiceInfoModel.getInvoice_no(),
                    DateTimeHelper.toLocaleDate(DateTimeHelper.parseAlmostISO8601DateTimeWithTSeparator(invoiceInfoModel.getDate_created()))));
            if (invoiceInfoModel.getOrder_info() != null) {
                if (invoiceInfoModel.getOrder_info().getServices() != null && invoiceInfoModel.getOrder_info().getServices().size() > 0) {
                    // The first service's name fills both the invoice header body and the package
                    // body text.
                    tv_quarodex_header_body.setText(invoiceInfoModel.getOrder_info().getServices().get(0).getService_name());
                    /** header service_icon  url */
                    if (packageOfferModel != null) {
                        tv_base_header.setText(packageOfferModel.getService_title());
                        if (packageOfferModel.getIcon_url() != null) {
                            // The icon path is appended to a fixed host and loaded asynchronously
                            // into iv_check.
                            Picasso.with(activity).load("https://my.marketplace.example" + packageOfferModel.getIcon_url()).into(iv_check);
                        }
                    } else {
                        tv_base_header.setVisibility(View.GONE);
                        iv_check.setVisibility(View.GONE);

                    }
                    tv_body.setText(invoiceInfoModel.getOrder_info().getServices().get(0).getService_name());
                    // Amounts go from string to float and back to string, every comma becomes a
                    // dot, and a space and a fixed currency suffix are appended. A number
                    // formatted as 1200,50 therefore shows as 1200.50 followed by the suffix. The
                    // totals and extra rows use the same pattern.
                    tv_sum.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(invoiceInfoModel.getOrder_info().getServices().get(0).getService_price_without_discount())).replace(",", "."), "руб"));
                    // Every service after the first gets its own inflated row appended to the
                    // package header, so three services produce two extra rows.
                    if (invoiceInfoModel.getOrder_info().getServices().size() > 1) {
                        for (int i = 1; i < invoiceInfoModel.getOrder_info().getServices().size(); i++) {
                            // Inflated against ll_package_header so it gets layout params, but not
                            // attached (false). It is added explicitly once its texts and margins
                            // are set.
                            View view = LayoutInflater.from(activity).inflate(R.layout.lv_base_header_item, ll_package_header, false);
                            TextView tv_base_header = view.findViewById(R.id.tv_base_header);
                            TextView tv_sum = view.findViewById(R.id.tv_sum);
                            tv_base_header.setText(invoiceInfoModel.getOrder_info().getServices().get(i).getService_name());
                            tv_sum.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(invoiceInfoModel.getOrder_info().getServices().get(i).getService_price_without_discount())).replace(",", "."), "руб"));
                            // The cast requires the row's title view to sit inside a
                            // RelativeLayout. The right margin uses this row's own sum width plus
                            // 10 px, measured after its text is set, and the top margin is 5 dp.
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_base_header.getLayoutParams();
                            params.setMargins(0, MetricHelper.intToDp(5), getWidth(tv_sum) + 10, 0);
                            tv_base_header.setLayoutParams(params);

                            ll_package_header.addView(view);

                        }
                    }
                }
                // The totals come from order_info, not from the service list, and use the same
                // amount formatting as the rows.
                tv_with_discount.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(invoiceInfoModel.getOrder_info().getTotal_with_discount())).replace(",", "."), "руб"));
                tv_discount.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(invoiceInfoModel.getOrder_info().getDiscount())).replace(",", "."), "руб"));
                tv_sum_without_tax.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(invoiceInfoModel.getOrder_info().getTotal_without_vat())).replace(",", "."), "руб"));
                tv_vat_tax.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(invoiceInfoModel.getOrder_info().getVat_amount())).replace(",", "."), "руб"));
            }
        }
    }

    /**
     * Returns the pixel width of the text as the view's Paint would draw it, ignoring padding.
     * Empty text measures 0, and any exception is logged and also yields 0.
     */
    private int getWidth(TextView tv) {
        int width = 0;
        try {
            Rect bounds = new Rect();
            Paint textPaint = tv.getPaint();
            textPaint.getTextBounds(tv.getText().toString(), 0, tv.getText().toString().length(), bounds);
            @SuppressWarnings("unused")
            int height = bounds.height();
            width = bounds.width();
        } catch (Exception e) {
            Log.e(TAG, "getWidth >>> " + e.getMessage());
        }
        return width;
    }

    @Override
    public void onStart() {
        super.onStart();
        TextView txtButton = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
        txtButton.setText(App.Companion.getAppContext().getString(R.string.pay_bill_title));
        Log.d(TAG, "onStart");
    }
}
