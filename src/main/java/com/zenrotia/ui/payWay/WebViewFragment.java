/*
 * Runs the web payment step. onCreate restores the payment request model from its JSON argument.
 * onViewCreated builds a fresh AdvancedWebView that POSTs the request's params to its URL and
 * exposes an "Android" JavaScript bridge. After each finished page, unless the bridge has already
 * reported a result, the page HTML is pulled back through that bridge and scanned for success
 * words. A success result, whether from the scan or from an explicit call, posts ActionModel(true)
 * on the app bus after 200 ms. While its view exists, the fragment changes the host toolbar's
 * title and turns its back icon into a close icon, and onDestroyView restores the back arrow.
 */
package com.zenrotia.ui.payWay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.zenrotia.ui.payWay.models.ActionModel;
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse;
import com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity;
import com.zenrotia.utils.helpers.CurrencyHelper;
import com.zenrotia.utils.helpers.PackageHelper;

import im.delight.android.webview.AdvancedWebView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends Fragment implements ProgressView {
    private static final String TAG = WebViewFragment.class.getSimpleName();
    private Activity activity;
    private LinearLayout ll_body;
    private AdvancedWebView wv;
    private ProgressBar progressBar;
    private CreateInvoiceResponse.WayForPay_RequestModel wayForPay_requestModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    private CreateInvoiceResponse.InvoiceInfoModel invoiceInfoModel;
    /**
     * Written from the bridge thread by isSuccessResult and processHTML; read by
     * OnClickBackButton.
     */
    private boolean isSuccessResult;
    /**
     * Set only by an explicit isSuccessResult call. Once true, later page loads skip the delayed
     * HTML scan.
     */
    private boolean isActionResult;
    private final String jsCode =
            "function parseForm(form){var values='';for(var i=0 ; i< form.elements.length; i++){   values+=form.elements[i].name+'='+form.elements[i].value+'&'}var url=form.action;console.log('parse form fired');window.Android.processFormData(url,values);   }for(var i=0 ; i< document.forms.length ; i++){   parseForm(document.forms[i]);};";

    public static WebViewFragment newInstance(int someInt) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putInt("id", someInt);
        fragment.setArguments(args);

        Log.d(TAG, "newInstance");
        return fragment;
    }

    /**
     * Toolbar views of the host activity, filled in onViewCreated. They stay null for hosts other
     * than PayActivity and PayInvoiceActivity.
     */
    private TextView txtButton = null;
    private ImageView imgButton = null;

    /**
     * Each call replaces any previous web view in ll_body with a new one whose cache and history
     * are cleared. JavaScript must be enabled for both the bridge and the javascript: URL used in
     * onPageFinished.
     */
    private void fillWebView(String url, CreateInvoiceResponse.ParamsModel paramsModel) {
        ll_body.removeAllViews();
        ll_body.removeAllViewsInLayout();

        wv = new AdvancedWebView(activity);
        wv.setWebViewClient(new WebViewClient());
        wv.clearCache(true);
        wv.clearHistory();
        final WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);
        wv.setCookiesEnabled(true);
        wv.setDesktopMode(false);

        wv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The return URL is cleared on the params before they are encoded, so it is not part of
        // the POST body.
        paramsModel.setReturnUrl(null);
        // The params are encoded as a form string, turned into UTF-8 bytes, and sent as the body
        // of a POST to url.
        final byte[] postDataBytes = paramsModel.toPostString().getBytes(StandardCharsets.UTF_8);
        wv.postUrl(url, postDataBytes);

        wv.setListener(activity, new LestenerWebView());
        // Pages reach the bridge as window.Android, the name that the injected script in
        // onPageFinished calls.
        wv.addJavascriptInterface((new MyJavaScriptInterface()), "Android");
        ll_body.addView(wv);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void OnClickBackButton() {
            if (isSuccessResult) {
                try {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().finish();
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "onClickBackButtonAndroid >>> " + e.getMessage());

                }
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getActivity().finish();
                    }
                });
            }
        }

        @JavascriptInterface
        public void isSuccessResult(boolean isSuccess) {
            isActionResult = true;
            isSuccessResult = isSuccess;
            if (isSuccess) {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.VALUE, wayForPay_requestModel.getParams().getAmount());
                params.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
                params.putString(FirebaseAnalytics.Param.TRANSACTION_ID,
                        invoiceInfoModel != null ? invoiceInfoModel.getInvoice_no() : null);
                mFirebaseAnalytics.logEvent("ecommerce_purchase", params);

                try {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            App.Companion.getInstance()
                                    .getBus()
                                    .post(new ActionModel(true));

                        }
                    }, 200L);
                } catch (Exception e) {
                    Log.e(TAG, "processHTML: >>> " + e.getMessage());
                }
            }
            Log.d(TAG, "successResultAndroid >>> " + isSuccess);
        }

        @JavascriptInterface
        public void inprocessingResult() {
            Log.d(TAG, "inprocessingResult >>> inprocessingResult");
        }

        @JavascriptInterface
        public void processHTML(final String html) {
            String htmlNormal = html.toLowerCase();
            if (htmlNormal.contains("success") || htmlNormal.contains("accept") || htmlNormal.contains("accepted") || htmlNormal.contains("успешно") || htmlNormal.contains("успех")) {
                isSuccessResult = true;
                try {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            App.Companion.getInstance()
                                    .getBus()
                                    .post(new ActionModel(true));

                        }
                    }, 200L);
                } catch (Exception e) {
                    Log.e(TAG, "processHTML: >>> " + e.getMessage());
                }
            }
        }

        @android.webkit.JavascriptInterface
        public void processFormData(final String url, final String formData) {
            Log.d(TAG, "Url:" + url + " form data " + formData);

            Map<String, String> map = new HashMap<String, String>();
            String pairs[] = formData.split("&");
            for (String pair : pairs) {
                String kv[] = pair.split("=");
                if (kv.length == 2) {
                    Log.d(TAG, "Name:" + kv[0] + " value:" + kv[1]);
                    map.put(kv[0], kv[1]);
                }
            }
        }
    }

    private class LestenerWebView implements AdvancedWebView.Listener {
        @Override
        public void onPageStarted(String url, Bitmap favicon) {
            // Shown at every page start and hidden on finish or error, so an error page does not
            // leave the spinner running.
            showProgress();
            Log.d(TAG, String.format("onPageStarted >>> %s", url));
        }

        @Override
        public void onPageFinished(String url) {

            hideProgress();
            Log.d(TAG, "onPageFinished URL >>> "+url);
            // Waits one second after the page finishes, then, if no explicit result has arrived,
            // runs a javascript: URL that sends the html element's inner markup, wrapped in head
            // tags, to processHTML.
            try {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isActionResult) {
                            wv.loadUrl("javascript:window.Android.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                        }
                    }
                }, 1000L);
            } catch (Exception e) {
                Log.e(TAG, "processHTML: >>> " + e.getMessage());
            }

            Log.d(TAG, String.format("onPageFinished >>> %s", url));
        }

        @Override
        public void onPageError(int errorCode, String description, String failingUrl) {
            hideProgress();
            Log.d(TAG, "onPageError >>> errorCode : " + errorCode + "description failingUrl " + failingUrl);
            Log.d(TAG, String.format("onPageError >>> %s", failingUrl));
        }

        @Override
        public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
            Log.d(TAG, String.format("onDownloadRequested >>> %s", url));
        }

        @Override
        public void onExternalPageRequest(String url) {
            Log.d(TAG, String.format("onExternalPageRequest >>> %s", url));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        Bundle args = getArguments();
        Log.d(TAG, "onCreate");
        // Obtained before the arguments are parsed, so analytics is available even when the JSON
        // is malformed.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        if (args != null) {
            try {

                // Reads the key that FootTheBillFragment.send writes. If it is missing, the model
                // stays null.
                String wayForPay_requestModelJson = args.getString(CreateInvoiceResponse.WayForPay_RequestModel.class.getName());
                wayForPay_requestModel = new Gson().fromJson(wayForPay_requestModelJson, CreateInvoiceResponse.WayForPay_RequestModel.class);

            } catch (
                    JsonSyntaxException e) {
                Log.e(TAG, "onCreate " + e.getMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new PackageHelper().setLang(App.getInstance().getApplicationContext());
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        // Each registration here is matched by the unregister in onDestroyView.
        App.Companion.getInstance().getBus().register(this);

        ll_body = view.findViewById(R.id.ll_body);
        progressBar = view.findViewById(com.zenrotia.tiu.R.id.progressBar);
        Log.d(TAG, "onCreateView");
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar view ids depend on the host. Only PayActivity and PayInvoiceActivity are
        // handled, and the two lines after this block require one of them.
        if (activity instanceof PayActivity) {
            txtButton = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
            imgButton = activity.findViewById(com.zenrotia.tiu.R.id.im_back_arrow);
        } else {
            if (activity instanceof PayInvoiceActivity) {
                txtButton = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
                imgButton = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_back);
            }
        }
        txtButton.setText(App.Companion.getAppContext().getString(R.string.pay_bill_title));
        imgButton.setImageResource(R.drawable.window_close);
        // Requires the request model to have been parsed in onCreate, since its URL and params are
        // read directly.
        fillWebView(wayForPay_requestModel.getUrl(), wayForPay_requestModel.getParams());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts back the arrow icon that onViewCreated replaced with the close icon.
        imgButton.setImageResource(R.drawable.ic_arrow_back);
        App.Companion.getInstance().getBus().unregister(this);
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void hideProgress() {
        try {
            // The progress bar is null until onCreateView runs, and these methods can be called
            // from web view callbacks at any time.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Takes Object, so it matches any event posted while the fragment is registered, and it does
     * nothing with it.
     */
    @Subscribe
    public void getMessage(Object orderResponseModel) {
    }

}
