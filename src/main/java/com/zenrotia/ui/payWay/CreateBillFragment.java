/*
 * Shows the bill-creation screen for one of three purchase kinds and turns the user's choice of
 * payment method into an invoice request. onCreate decodes the chosen model from JSON arguments
 * according to "type". onCreateView binds the views, registers on the app bus, fills the price
 * header and asks DataLoader for payment methods, which fill lists in the grid. A PaymentModel
 * delivered to getMessage builds a form of tagged checkbox and text fields in lv_fields. The
 * create button validates that form and sends it, and the reply opens either an online payment
 * screen or an offline bill screen. The bus registration and the pending request live only between
 * onCreateView and onDestroyView.
 */
package com.zenrotia.ui.payWay;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.ui.custom.OnBackPressedListener;
import com.zenrotia.ui.payWay.adapter.GridSpacingItemDecoration;
import com.zenrotia.ui.payWay.adapter.ListWayToPayAdapter;
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse;
import com.zenrotia.ui.payWay.models.CustomSumModel;
import com.zenrotia.ui.payWay.models.PackageOfferModel;
import com.zenrotia.ui.payWay.models.PaymentTypeModel;
import com.zenrotia.ui.payWay.models.PaymentTypesModel;
import com.zenrotia.ui.payWay.models.QuaroDexPackageModel;
import com.zenrotia.utils.ExFunctionsKt;
import com.zenrotia.utils.NetworkUtil;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.CurrencyHelper;
import com.zenrotia.utils.helpers.FontHelper;
import com.zenrotia.utils.helpers.MetricHelper;
import com.zenrotia.utils.helpers.PackageHelper;
import com.zenrotia.utils.helpers.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the ProgressView for its own loads, with showProgress and hideProgress sharing a single
 * progressDialog, and as an OnBackPressedListener whose onBackPressed does nothing.
 */
public class CreateBillFragment extends Fragment implements ProgressView, OnBackPressedListener {
  
  /**
   * Captured in onCreate and used as the context for dialogs, the adapter and dynamically built
   * fields, and cast to PayActivity to move to the next screen.
   */
  private Activity activity;
  
  private static final String TAG = CreateBillFragment.class.getSimpleName();
  
  TextView tv_header;
  TextView tv_discount_label;
  TextView tv_discount;
  TextView tv_with_discount_label;
  TextView tv_with_discount;
  TextView tv_choice_pay_label;
  TextView tv_requisites_label;
  RecyclerView rv_list;
   TextView button_create_bill;
   LinearLayout ll_form;
   LinearLayout lv_fields;
   ScrollView sv_main;
  
  /**
   * Only the model matching type is decoded in onCreate; the other two stay null.
   */
  private QuaroDexPackageModel quaroDexPackageModel;
  private PackageOfferModel packageOfferModel;
  private CustomSumModel customSumModelModel;
  
  private ProgressDialog progressDialog;
  private AlertDialog alertDialog;
  
  /**
   * Field definitions of the payment method currently shown; null until getMessage receives a
   * method with a form, and reset to null when it receives one without, which makes isValidate
   * return false so the button does nothing.
   */
  private ArrayList<PaymentTypeModel.FieldModel> paymentFields;
  private String paymentType;
  /**
   * 0 selects packageOfferModel, 1 quaroDexPackageModel and 2 customSumModelModel; it is -1 when
   * the arguments carry no "type", and then no model is decoded.
   */
  private int type;
  private boolean isOnline;

  /**
   * Taken from the decoded model and sent both when loading payment methods and when creating the
   * invoice; it stays 0 if no model was decoded.
   */
  private int service_id;
  /**
   * Holds the invoice request started by send; onDestroyView disposes it so its callbacks cannot
   * run against a destroyed view.
   */
  private Disposable subscription;
  private boolean isInit;
  private final DataLoader dataLoader = new DataLoader();
  private static final String[] PERMISSIONS_EXTERNAL_STORAGE = {
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE
  };
  private FirebaseAnalytics mFirebaseAnalytics;
  
  public void onUpdateView() {
  }
  
  /**
   * Stores only "id" in the arguments; onCreate looks for "type" and a model JSON, so arguments
   * holding only "id" leave type at -1 and no model set.
   */
  public static CreateBillFragment newInstance(int id) {
    CreateBillFragment testFragment = new CreateBillFragment();
    Bundle args = new Bundle();
    args.putInt("id", id);
    testFragment.setArguments(args);
    Log.d(TAG, "newInstance");
    return testFragment;
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Log.d(TAG, "onActivityCreated");
  }
  
  /**
   * Each model is read from a string stored under its class name, e.g. type 1 reads the value
   * under QuaroDexPackageModel.class.getName(). Malformed JSON is caught and logged, which leaves
   * the model null and service_id at 0.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = getActivity();
    Bundle bundle = getArguments();
    new PackageHelper().setLang(getActivity());
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    if (bundle != null) {
      try {
        
        String js = null;
        type = bundle.getInt("type", -1);
        if (type == 0) {
          js = bundle.getString(PackageOfferModel.class.getName());
          packageOfferModel = new Gson().fromJson(js, PackageOfferModel.class);
          service_id = packageOfferModel.getService_id();
        } else if (type == 1) {
          js = bundle.getString(QuaroDexPackageModel.class.getName());
          quaroDexPackageModel = new Gson().fromJson(js, QuaroDexPackageModel.class);
          service_id = quaroDexPackageModel.getService_id();
        } else if (type == 2) {
          js = bundle.getString(CustomSumModel.class.getName());
          customSumModelModel = new Gson().fromJson(js, CustomSumModel.class);
          service_id = customSumModelModel.getService_id();
        }
        
        Log.d(TAG, "PackageOfferModel >>> " + js);
      } catch (JsonSyntaxException e) {
        Log.e(TAG, "onCreate " + e.getMessage());
      }
      
    }
  }
  
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The dialog shown here is dismissed again at the start of loadPaymentTypes, which calls
    // hideProgress before issuing the request.
    new PackageHelper().setLang(App.getInstance().getApplicationContext());
    View rootView = inflater.inflate(R.layout.create_bill_fragment, container, false);
    tv_header = rootView.findViewById(R.id.tv_header);
    tv_discount_label = rootView.findViewById(R.id.tv_discount_label);
    tv_discount = rootView.findViewById(R.id.tv_discount);
    tv_with_discount_label = rootView.findViewById(R.id.tv_with_discount_label);
    tv_with_discount = rootView.findViewById(R.id.tv_with_discount);
    tv_choice_pay_label = rootView.findViewById(R.id.tv_choice_pay_label);
    button_create_bill = rootView.findViewById(R.id.button_create_bill);
    rv_list = rootView.findViewById(R.id.rv_list);
    ll_form = rootView.findViewById(R.id.ll_form);
    tv_requisites_label = rootView.findViewById(R.id.tv_requisites_label);
    lv_fields = (LinearLayout) rootView.findViewById(R.id.lv_fields);
    sv_main = rootView.findViewById(R.id.sv_main);
    // Registers so getMessage receives PaymentModel events; onDestroyView unregisters, and the two
    // must stay paired or the bus keeps delivering to a fragment whose views are gone.
    App.Companion.getInstance().getBus().register(this);

    ((TextView) activity.findViewById(R.id.toolbar_title)).setText(App.Companion.getAppContext().getString(R.string.create_bill_title));
    showProgress();
    loadPaymentTypes();
    FontHelper.INSTANCE.setFont(tv_header, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(tv_discount_label, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(tv_discount, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(tv_with_discount_label, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(tv_with_discount, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(tv_choice_pay_label, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(button_create_bill, FontHelper.INSTANCE.getREGULAR());
    FontHelper.INSTANCE.setFont(tv_requisites_label, FontHelper.INSTANCE.getREGULAR());
    if (ExFunctionsKt.isProm()) {
      tv_requisites_label.setText(getText(R.string.fill_requisites_label));
    } else {
      tv_requisites_label.setText(getText(R.string.fill_requisites_label_other));
    }
    // The button stays hidden and the scroll view has no bottom padding until getMessage shows a
    // form; then the padding grows to 60dp to leave room for the button.
    button_create_bill.setVisibility(View.GONE);
    sv_main.setPadding(0, 0, 0, MetricHelper.intToDp(0));
    // Relies on onCreate having decoded the model for the current type; with no model the header
    // views keep their layout text.
    fillHeader();
    int spanCount = 2;
    int spacing = getResources().getDimensionPixelSize(R.dimen.gridSpacing);
    boolean includeEdge = true;
    // Two columns with equal spacing, including the outer edges; the adapter starts empty and fill
    // replaces it once payment methods arrive.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
    layoutManager.setAutoMeasureEnabled(true);
    rv_list.setLayoutManager(layoutManager);
    rv_list.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
    rv_list.setAdapter(new ListWayToPayAdapter(activity, new ArrayList<>()));
    // Nothing happens when a required field is empty or no form is shown. For type 0 the checkout
    // event is logged right after the request starts, with the price without discount and the
    // current currency, whatever the server later answers.
    button_create_bill.setOnClickListener(view -> {
      if (isValidate()) {
        send();


        if (type == 0) {
          Bundle params = new Bundle();
          params.putString(FirebaseAnalytics.Param.VALUE, packageOfferModel.getPrice_without_discount());
          params.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
          mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params);
        }

      }

    });

    Log.d(TAG, "onCreateView");
    return rootView;
  }

  /**
   * Looks each field up by its name tag and marks every required empty one instead of stopping at
   * the first, so all errors show at once. A CheckBox is a TextView whose text is its title, so a
   * checkbox with a non-empty title always passes.
   */
  private boolean isValidate() {
    if (paymentFields == null) return false;
    boolean result = true;
    for (PaymentTypeModel.FieldModel field : paymentFields) {
      View view;
      view = ll_form.findViewWithTag(field.getName());
      if (view != null) {
        if (((TextView) view).getText().toString().isEmpty() && field.isRequired()) {
          ((TextView) view).setError(getString(R.string.error_field_required));
          result = false;
        }
      }
    }
    return result;
  }

  /**
   * Returns silently without a network. Parameters are payment_type and service_id plus period_id,
   * which is 0 for type 0 and the model's period for types 1 and 2, and payment_sum for type 2
   * only. Any exception while building them is logged, not shown.
   */
  private void send() {
    try {
      Utils.hideKeyBoard(activity);
      if (!NetworkUtil.isNetworkAvailable()) return;
      showProgress();
      HashMap<String, Object> params = new HashMap<>();
      params.put("payment_type", paymentType);
      if (type == 0) {
        params.put("service_id", service_id);
        params.put("period_id", 0);
      } else if (type == 1) {
        params.put("service_id", service_id);
        params.put("period_id", quaroDexPackageModel.getPeriod());
      } else if (type == 2) {
        params.put("service_id", service_id);
        params.put("period_id", customSumModelModel.getPeriod());
        params.put("payment_sum", customSumModelModel.getSum());
      }

      // Checkboxes send their checked state as a Boolean; text fields send their text only when
      // non-empty, so an empty optional field is left out of the request.
      for (PaymentTypeModel.FieldModel minf : paymentFields) {
        if (minf.getType().contains("bool")) {
          CheckBox cb = ll_form.findViewWithTag(minf.getName());
          params.put(minf.getName(), cb.isChecked());
        } else {
          TextView view = ll_form.findViewWithTag(minf.getName());
          String mt = view.getText().toString();
          if (!mt.isEmpty()) {
            params.put(minf.getName(), mt);
          }
        }

      }
      // Progress is hidden first so it closes on every outcome. On success, a reply carrying a
      // payment request opens FootTheBillFragment with the invoice info, that request, type and
      // packageOfferModel; a reply without it opens DoneOfflineBillFragment with the invoice info
      // and the model for the current type stored under its class name. Either screen opens only
      // when invoice info is present. A non-success reply goes to ErrorHandler, and a transport
      // error is shown as a toast.
      subscription = AppStatus.getInstance().getApiService()
          .setCreateInvoice(params)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(resultNew -> {
            hideProgress();
            if (resultNew != null && resultNew.getStatus().equals("success")) {
              if (resultNew.getResult() != null) {
                if (resultNew.getResult().getWayforpay_request() != null) {
                  String urlRequest = resultNew.getResult().getWayforpay_request().getUrl();
                  String params_request = new Gson().toJson(resultNew.getResult().getWayforpay_request().getParams());
                  Log.d(TAG, "url >>> " + urlRequest);
                  Log.d(TAG, "params >>> " + params_request);
                  if (resultNew.getResult().getInvoice_info() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(CreateInvoiceResponse.InvoiceInfoModel.class.getName(), new Gson().toJson(resultNew.getResult().getInvoice_info()));
                    bundle.putString(CreateInvoiceResponse.WayForPay_RequestModel.class.getName(), new Gson().toJson(resultNew.getResult().getWayforpay_request()));
                    bundle.putInt("type", type);
                    bundle.putString("packageOfferModel", new Gson().toJson(packageOfferModel));
                    ((PayActivity) activity).createAndAddFragment(FootTheBillFragment.class.getSimpleName(), FootTheBillFragment.class, bundle, true);
                  }
                } else {
                  if (resultNew.getResult().getInvoice_info() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(CreateInvoiceResponse.InvoiceInfoModel.class.getName(), new Gson().toJson(resultNew.getResult().getInvoice_info()));
                    if (type == 0) {
                      bundle.putString(PackageOfferModel.class.getName(), new Gson().toJson(packageOfferModel));
                    } else if (type == 1) {
                      bundle.putString(QuaroDexPackageModel.class.getName(), new Gson().toJson(quaroDexPackageModel));
                    } else if (type == 2) {
                      bundle.putString(CustomSumModel.class.getName(), new Gson().toJson(customSumModelModel));
                    }
                    bundle.putInt("type", type);
                    ((PayActivity) activity).createAndAddFragment(DoneOfflineBillFragment.class.getSimpleName(), DoneOfflineBillFragment.class, bundle, false);
                  }
                }
              }
            } else {

              if (resultNew != null) {
                ErrorHandler(resultNew.getReason());
              } else {
                ErrorHandler(null);
              }
            }

          }, throwable -> {
            hideProgress();
            ToastHelper.Toast(activity, throwable.getMessage(), 1);
          });
    } catch (Exception e) {
      Log.e(TAG, "button_create_bill >>>" + e.getMessage());
    }
  }

  /**
   * reason maps field names to messages. Each key that matches a form field adds that field's
   * title followed by its messages; with no payment method chosen, the messages are shown without
   * titles. A null reason shows a general error.
   */
  private void ErrorHandler(HashMap<String, ArrayList<String>> reason) {
    // For example, reason {"phone": ["Too short"]} with a field named phone titled Phone yields
    // "Phone:\nToo short\n\n".
    if (reason != null) {

      StringBuilder sb = new StringBuilder();
      for (Map.Entry<String, ArrayList<String>> item : reason.entrySet()) {
        if (paymentFields != null) {
          for (PaymentTypeModel.FieldModel f : paymentFields) {
            if (f.getName().equals(item.getKey())) {
              sb.append(f.getTitle());
              sb.append(":");
              sb.append("\n");
              for (String msg : item.getValue()) {
                sb.append(msg);
                sb.append("\n");
              }

            }
          }
          // Added once per reason key, so a key that matches no form field still contributes an
          // empty line.
          sb.append("\n");

        } else {
          for (String msg : item.getValue()) {
            sb.append(msg);
            sb.append("\n");
          }
        }
      }
      ToastHelper.Toast(activity, sb.toString(), 1);
    } else {
      ToastHelper.Toast(activity, getString(R.string.error_title), 1);
    }
  }


  /**
   * Returns the string without its last character, e.g. "a,b," becomes "a,b"; null and empty
   * strings come back unchanged.
   */
  public String method(String str) {
    try {
      if (str != null && str.length() > 0) {
        str = str.substring(0, str.length() - 1);
      }
    } catch (Exception e) {
      Log.e(TAG, "method >>> " + e.getMessage());
    }
    return str;
  }

  /**
   * Both the model and the matching type are required, so a missing model leaves the header
   * untouched. Each amount is followed by the same fixed suffix string, and most have commas
   * replaced by dots.
   */
  private void fillHeader() {
    float temp_int = 0;
    String companyId = AppStatus.getInstance().getCompanyId();
    if (packageOfferModel != null && type == 0) {
      String title = packageOfferModel.getService_title() != null ? packageOfferModel.getService_title() : "";
      tv_header.setText(String.format(getString(R.string.create_bill_description_text), companyId, "marketplace.example", title));
      // A discount percentage that parses as non-zero shows the discounted price and the
      // difference, e.g. 1000 without discount and 800 discounted display 800 and 200; otherwise
      // the full price shows with a discount of 0.
      if (Utils.getFloatFromString(packageOfferModel.getDiscount_percentage()) != 0) {

        tv_with_discount.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(packageOfferModel.getDiscount_price())), "\u0440\u0443\u0431"));
        try {
          temp_int = Utils.getFloatFromString(packageOfferModel.getPrice_without_discount()) - Utils.getFloatFromString(packageOfferModel.getDiscount_price());
        } catch (Exception e) {
          Log.e(TAG, "temp_int >>> " + e.getMessage());
        }
        tv_discount.setText(String.format("%s %s", Utils.getStringFromFloat(temp_int).replace(",", "."), "\u0440\u0443\u0431"));
      } else {
        tv_with_discount.setText(String.format("%s %s", Utils.getStringFromFloat(Utils.getFloatFromString(packageOfferModel.getPrice_without_discount())).replace(",", "."), "\u0440\u0443\u0431"));
        tv_discount.setText(String.format("%s %s", "0", "\u0440\u0443\u0431"));
      }
    } else if (quaroDexPackageModel != null && type == 1) {
      // The discount is shown as received, and the payable amount is price minus discount, e.g.
      // 500 and 50 give 450; a parse failure is logged and leaves 0.
      tv_header.setText(String.format(getString(R.string.replenishment_of_the_budget_for_advertising_text), companyId));
      tv_discount.setText(String.format("%s %s", quaroDexPackageModel.getDiscount(), "\u0440\u0443\u0431"));
      try {
        temp_int = Utils.getFloatFromString(quaroDexPackageModel.getPrice()) - Utils.getFloatFromString(quaroDexPackageModel.getDiscount());
      } catch (Exception e) {
        Log.e(TAG, "temp_int >>> " + e.getMessage());
      }
      tv_with_discount.setText(String.format("%s %s",
          Utils.getStringFromFloat(temp_int).replace(",", "."), "\u0440\u0443\u0431"));
    } else if (customSumModelModel != null && type == 2) {
      // Custom sums have no discount, so the sum itself is the payable amount.
      tv_header.setText(String.format(getString(R.string.replenishment_of_the_budget_for_advertising_text), companyId));
      tv_discount.setText(String.format("%s %s", 0, "\u0440\u0443\u0431"));
      tv_with_discount.setText(String.format("%s %s", customSumModelModel.getSum(), "\u0440\u0443\u0431"));
    }
  }

  /**
   * No request is made while AppStatus reports offline. Unlike send, service_id goes here as a
   * String, and show_form is sent with an empty value; period_id and payment_sum follow the same
   * per-type rules as in send.
   */
  private void loadPaymentTypes() {
    try {
      hideProgress();
      NetworkUtil.isNetworkAvailable();
      if (!AppStatus.getInstance().isOffline()) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("service_id", String.valueOf(service_id));
        params.put("show_form", "");

        if (type == 0) {
          params.put("period_id", 0);
        } else if (type == 1) {
          params.put("period_id", quaroDexPackageModel.getPeriod());
        } else if (type == 2) {
          params.put("period_id", customSumModelModel.getPeriod());
          params.put("payment_sum", customSumModelModel.getSum());
        }
        dataLoader.requestPaymentsTypes(params, true);
      }
    } catch (Exception e) {
      Log.e(TAG, "loadPaymentTypes >>> " + e.getMessage());
    }
  }

  /**
   * The toolbar title belongs to the activity, so it is set again each time this fragment starts.
   */
  @Override
  public void onStart() {
    super.onStart();
    ((TextView) activity.findViewById(R.id.toolbar_title)).setText(App.Companion.getAppContext().getString(R.string.create_bill_title));

    Log.d(TAG, "onStart");
  }
  
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    Log.d(TAG, "onAttach");
  }
  
  @Override
  public void onDetach() {
    super.onDetach();
    Log.d(TAG, "onDetach");
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    Log.d(TAG, "onViewStateRestored");
  }
  
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Log.d(TAG, "onHiddenChanged");
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Log.d(TAG, "onConfigurationChanged");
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
  public void onBackPressed() {

  }

  /**
   * Disposing first stops a pending invoice reply from hiding dialogs or opening the next screen
   * after the view is gone.
   */
  @Override
  public void onDestroyView() {
    if (subscription != null && !subscription.isDisposed()) {
      subscription.dispose();
    }
    App.Companion.getInstance().getBus().unregister(this);
    Log.d(TAG, "onDestroyView");
    super.onDestroyView();
  }

  /**
   * A model with a form shows it, records the method and its fields, and builds one view per
   * field. Anything else clears that state and hides the form, label and button, so the button
   * cannot send a stale method.
   */
  @Subscribe
  public void getMessage(PaymentTypeModel.PaymentModel model) {
    if (model != null && model.getForm() != null && model.getForm().getFields() != null) {
      ll_form.setVisibility(View.VISIBLE);
      paymentType = model.getPayment_type();
      isOnline = model.isOnline();
      paymentFields = model.getForm().getFields();
      if (paymentFields.size() > 0) {
        tv_requisites_label.setVisibility(View.VISIBLE);

      } else {
        tv_requisites_label.setVisibility(View.GONE);
      }
      addLayoutFields(model.getForm().getFields(), model.getForm().getRules());
      button_create_bill.setVisibility(View.VISIBLE);
      sv_main.setPadding(0, 0, 0, MetricHelper.intToDp(60));
      
      // Posted so the scroll runs after the next layout pass, when lv_fields has its measured
      // position; it scrolls to that position plus 300dp.
      sv_main.post(new Runnable() {
        @Override
        public void run() {

          sv_main.scrollTo(0, (int) lv_fields.getY() + MetricHelper.intToDp(300));
        }
      });

    } else {
      paymentType = "";
      paymentFields = null;
      isOnline = false;
      sv_main.setPadding(0, 0, 0, MetricHelper.intToDp(60));
      button_create_bill.setVisibility(View.GONE);
      ll_form.setVisibility(View.GONE);
      tv_requisites_label.setVisibility(View.GONE);
    }
  }

  /**
   * Removes all existing views and rebuilds one per field from the model values, tagging each with
   * the field name so isValidate, send and the checkbox listener can find it. The checkbox
   * listener calls this again after changing rules, so the models must hold current input before
   * every rebuild.
   */
  private void addLayoutFields(ArrayList<PaymentTypeModel.FieldModel> fields, HashMap<String, PaymentTypeModel.BoolModel> rules) {
    lv_fields.removeAllViewsInLayout();
    lv_fields.removeAllViews();
    if (fields == null) return;
    for (PaymentTypeModel.FieldModel field : fields) {
      // Matches any type containing "bool" as a substring; every other type becomes a text field.
      if (field.getType().contains("bool")) {
        CheckBox newCheckBox = new CheckBox(activity);
        newCheckBox.setText("text");
        LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        allParams.setMargins(MetricHelper.intToDp(20), MetricHelper.intToDp(0), MetricHelper.intToDp(0), MetricHelper.intToDp(0));
        newCheckBox.setLayoutParams(allParams);
        FontHelper.INSTANCE.setFont(newCheckBox, FontHelper.INSTANCE.getREGULAR());
        newCheckBox.setText(field.getTitle());
        newCheckBox.setTag(field.getName());
        // Boolean.valueOf is true only for "true" in any case; a null or other value leaves the
        // box unchecked.
        newCheckBox.setChecked(Boolean.valueOf(field.getValue()));
        if (!field.isEnabled()) {
          newCheckBox.setEnabled(false);
        }
        // Apply the rule set for the new checkbox state to the other fields, then rebuild the form
        newCheckBox.setOnCheckedChangeListener(((buttonView, isChecked) -> {

          if (rules != null) {
            try {
              
              PaymentTypeModel.BoolModel re = rules.get(field.getName());
              field.setValue(String.valueOf(isChecked));
              for (PaymentTypeModel.FieldModel item : paymentFields) {
                if (!item.getType().contains("bool")) {
                  TextView view = lv_fields.findViewWithTag(item.getName());
                  if (view != null) item.setValue(view.getText().toString());
                }
              }
              
              if (isChecked) {
                for (PaymentTypeModel.AttrModel att : re.getMtrue()) {
                  for (PaymentTypeModel.FieldModel item : paymentFields) {
                    if (item.getName().equals(att.getName())) {
                      item.setRequired(att.isRequired());
                      item.setEnabled(att.isEnabled());
                    }
                  }
                }
                // Rebuilding replaces this checkbox with a new one, which reads the stored value
                // and so shows the new state.
                addLayoutFields(paymentFields, rules);
              } else {
                for (PaymentTypeModel.AttrModel att : re.getMfalse()) {
                  for (PaymentTypeModel.FieldModel item : paymentFields) {
                    
                    if (item.getName().equals(att.getName())) {
                      item.setRequired(att.isRequired());
                      item.setEnabled(att.isEnabled());
                    }
                  }
                }
                addLayoutFields(paymentFields, rules);
              }
            } catch (Exception e) {
              Log.e(TAG, newCheckBox.getTag() + "onCheckedChanged >>> " + e.getMessage());
            }
          }

        }));
        lv_fields.addView(newCheckBox);
      } else {
        // A required field gets an asterisk on both its floating label and hint, e.g. a title
        // Email becomes "Email*".
        MaterialEditText oet = new MaterialEditText(activity);
        LinearLayout.LayoutParams allParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        allParams2.setMargins(MetricHelper.intToDp(20), MetricHelper.intToDp(20), MetricHelper.intToDp(20), MetricHelper.intToDp(0));
        oet.setLayoutParams(allParams2);
        FontHelper.INSTANCE.setFont(oet, FontHelper.INSTANCE.getREGULAR());
        oet.setAccentTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf"));
        
        if (field.isRequired()) {
          oet.setFloatingLabelText(field.getTitle() + "*");
          oet.setHint(field.getTitle() + "*");
        } else {
          oet.setFloatingLabelText(field.getTitle());
          oet.setHint(field.getTitle());
        }
        oet.setTag(field.getName());
        oet.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
        
        // Restoring the stored value is what carries typed text across rebuilds triggered by
        // checkboxes.
        if (field.getValue() != null) {
          oet.setText(field.getValue());
        }
        if (!field.isEnabled()) {
          oet.setEnabled(false);
        }
        lv_fields.addView(oet);
      }
    }
  }
  
  /**
   * Setting the field to null lets the next showProgress create a fresh dialog; failures while
   * dismissing are ignored.
   */
  @Override
  public void hideProgress() {
    try {
      if (progressDialog != null) {
        progressDialog.dismiss();
        progressDialog = null;
      }
    } catch (final Exception ignored) {
    }
  }
  
  /**
   * Creates a dialog only when none exists, so calls from onCreateView, onStartLoad and send never
   * stack dialogs.
   */
  @Override
  public void showProgress() {
    if (progressDialog == null) {
      progressDialog = Utils.createProgressDialog(activity, Gravity.CENTER, true, false);
      progressDialog.show();
    }
  }


  private void dismissAlertDialog() {
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
  }

  /**
   * Online methods come first, then offline ones, each marked with the flag that getMessage later
   * records as isOnline; e.g. two online and three offline give five items, online first. With no
   * result the previous adapter remains, and isInit is reset however this ends.
   */
  private void fill(final PaymentTypesModel paymentTypesModel) {
    try {
      if (paymentTypesModel != null && paymentTypesModel.getResult() != null) {
        ArrayList<PaymentTypeModel.PaymentModel> temp = new ArrayList<>();
        if (paymentTypesModel.getResult().getOnline_payments() != null) {
          for (PaymentTypeModel.PaymentModel item : paymentTypesModel.getResult().getOnline_payments()) {
            item.setOnline(true);
          }
          temp.addAll(paymentTypesModel.getResult().getOnline_payments());
        }

        if (paymentTypesModel.getResult().getOffline_payments() != null) {
          for (PaymentTypeModel.PaymentModel item : paymentTypesModel.getResult().getOffline_payments()) {
            item.setOnline(false);
          }
          temp.addAll(paymentTypesModel.getResult().getOffline_payments());
        }


        rv_list.setAdapter(new ListWayToPayAdapter(activity, temp));
      }
    } catch (Exception e) {
      Log.e(TAG, "fill >>> " + e.getMessage());
    } finally {
      isInit = false;
    }
  }

  /**
   * Receives the payment-method load results for this fragment and routes them to fill,
   * ErrorHandler, the progress dialog and toasts.
   */
  private class DataLoader extends CreateBillLoaderAbstract {
    @Override
    void onLoad(PaymentTypesModel paymentTypesModel) {
      try {
        // A non-success status passes the server's reason to ErrorHandler; a missing status
        // throws, which is logged and shows nothing.
        if (paymentTypesModel.getStatus().equals("success")) {
          fill(paymentTypesModel);
        } else {
          ErrorHandler(paymentTypesModel.getReason());
        }
      } catch (Exception e) {
        Log.e(TAG, "requestMessages onNext >>> " + e.getMessage());
      }
    }

    /**
     * Shows progress and restores the toolbar title; a missing toolbar view is logged instead of
     * failing the load.
     */
    @Override
    void onStartLoad() {
      showProgress();
      try {
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(App.Companion.getAppContext().getString(R.string.create_bill_title));
      } catch (Exception e) {
        Log.e(TAG, "onStartLoad Set Title" + e.getMessage());
      }
    }
    
    @Override
    void onStopLoad() {
      hideProgress();
    }
    
    @Override
    void onErrorLoad(String message, boolean retry) {
      // When retry is set, any alert dialog is dismissed and the message is toasted with 1;
      // otherwise 0 is passed to ToastHelper. Progress is hidden in both cases.
      if (retry) {
        dismissAlertDialog();
       
        ToastHelper.Toast(activity, message, 1);
      } else {
        ToastHelper.Toast(activity, message, 0);
      }
      hideProgress();
    }
  }
}
