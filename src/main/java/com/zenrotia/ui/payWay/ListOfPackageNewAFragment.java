/*
 * Shows package offers as a horizontally snapping card carousel. When an offer matches the service
 * id given to newInstance, it logs an add-to-cart event and opens CreateBillFragment for that
 * offer. onCreate reads service_id; onCreateView inflates the layout, registers on the app bus and
 * calls loadPackages, which asks the inner DataLoader for offers unless the app is offline.
 * DataLoader drives the progress dialog and, when the response status is success, passes the model
 * to fill, which places the title, builds the carousel and routes the matching offer.
 */
package com.zenrotia.ui.payWay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.ui.custom.OnBackPressedListener;
import com.zenrotia.ui.payWay.adapter.PackagesLayoutAdapter;
import com.zenrotia.ui.payWay.models.PackageOfferModel;
import com.zenrotia.ui.payWay.models.PackageOffersModel;
import com.zenrotia.ui.payments.FirebaseHelper;
import com.zenrotia.utils.NetworkUtil;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.CurrencyHelper;
import com.zenrotia.utils.helpers.FontHelper;
import com.zenrotia.utils.helpers.PackageHelper;
import com.zenrotia.utils.helpers.ToastHelper;

/**
 * It implements ProgressView so that DataLoader's start and stop hooks can show and hide one
 * shared progress dialog.
 */
public class ListOfPackageNewAFragment extends Fragment implements ProgressView, OnBackPressedListener {
    private static final String TAG = ListOfPackageNewAFragment.class.getSimpleName();

    private final DataLoader dataLoader = new DataLoader();
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    /**
     * loadPackages checks this flag and, when it is true, only hides progress instead of loading.
     * fill resets it to false in its finally block.
     */
    private boolean isInit;

    private Activity activity;

    /**
     * Stays 0 if no argument was given. Offers are routed only when their service id equals this
     * value, so without arguments only an offer with id 0 would open the bill screen.
     */
    private int service_id = 0;

    private FirebaseAnalytics mFirebaseAnalytics;


    TextView tv_title;

    RecyclerView viewpager;


    /**
     * Stores service_id in the argument bundle because, when the system recreates the fragment, it
     * restores arguments but not fields.
     */
    public static ListOfPackageNewAFragment newInstance(int service_id)
    {
        ListOfPackageNewAFragment fragment = new ListOfPackageNewAFragment();
        Bundle args = new Bundle();
        args.putInt("service_id", service_id);
        fragment.setArguments(args);
        Log.d(TAG, "newInstance >>>  service_id : " + service_id);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cached for later window, toolbar, dialog and toast lookups, and holds the host activity
        // as of onCreate.
        activity = getActivity();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing, matching the field's default.
            service_id = bundle.getInt("service_id");
        }

        Log.d(TAG, "onCreate");

        // This instance serves the carousel adapter and the add-to-cart event. The packages_list
        // event in onCreateView uses a separate instance taken from the activity.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this.getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        new PackageHelper().setLang(App.getInstance().getApplicationContext());

        View layoutView = inflater.inflate(R.layout.list_of_package_new_a_fragment, container, false);

        tv_title = layoutView.findViewById(com.zenrotia.tiu.R.id.tv_title);
        viewpager = layoutView.findViewById(com.zenrotia.tiu.R.id.viewpager);

        // Registered each time a view is created and unregistered in onDestroyView, so
        // registrations stay paired with the view lifecycle.
        App.Companion.getInstance().getBus().register(this);
        FontHelper.INSTANCE.setFont(tv_title, FontHelper.INSTANCE.getBOLD());

        // The request is asynchronous. Its result reaches fill on the main thread some time after
        // this method has returned the view.
        loadPackages();

        Log.d(TAG, "onCreateView");


        // FirebaseHelper
        try {
            // Any exception while building or logging the packages_list event is logged and
            // swallowed, so the view is still returned.
            Bundle data = new FirebaseHelper(null).firebaseBundle();
            FirebaseAnalytics firebase_a = FirebaseAnalytics.getInstance(activity);
            firebase_a.logEvent("packages_list", data);
        } catch (Exception e) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.getMessage());
        }

        return layoutView;
    }

    private void setVPList()
    {
        try {
            // heightPixels and widthPixels are raw pixel counts, not dp. density is only logged
            // and plays no part in the comparison below.
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = getResources().getDisplayMetrics().density;
            int dpHeight = outMetrics.heightPixels;
            int dpWidth = outMetrics.widthPixels;

            Log.d(TAG, "density >>> " + density);
            Log.d(TAG, "dpHeight >>> " + dpHeight);
            Log.d(TAG, "dpWidth >>> " + dpWidth);

            // Below 1800 px of height the heading moves into the activity toolbar and tv_title is
            // hidden; otherwise tv_title shows and the toolbar title is cleared. For example, a
            // 1080x1920 screen keeps tv_title, while a 720x1280 screen hides it.
            if (dpHeight < 1800) {

                // If the activity has no toolbar_title view, setText throws. The catch below logs
                // it, and tv_title keeps its current visibility.
                TextView toolbar_title = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
                toolbar_title.setText( App.Companion.getAppContext().getString(R.string.pro_package_title) );
                tv_title.setVisibility(View.GONE);
            } else {

                tv_title.setVisibility(View.VISIBLE);

                TextView toolbar_title = activity.findViewById(com.zenrotia.tiu.R.id.toolbar_title);
                toolbar_title.setText("");
            }
        } catch (Exception e) {
            Log.e(TAG, "DisplayMetrics >>> " + e.getMessage());
        }
    }


    private void loadPackages()
    {
        try {
            // A set flag consumes one load. The request is skipped, the dialog is hidden and the
            // flag is cleared, so the next call loads normally.
            if (isInit) {
                hideProgress();
                isInit = false;
                return;
            }

            // The boolean it returns is discarded. The branch below decides from AppStatus's
            // offline flag.
            NetworkUtil.isNetworkAvailable();
            if (!AppStatus.getInstance().isOffline()) {
                dataLoader.requestPackageOffers();
            } else {
                // When offline, no request is made, no carousel is built and no message is shown.
                hideProgress();
            }
        } catch (Exception e) {
            Log.e(TAG, "loadPackages >>> " + e.getMessage());
        }
    }

    /**
     * onStart, onAttach, onDetach, onViewStateRestored, onHiddenChanged, onConfigurationChanged,
     * onResume and onStop only call super and log the callback name, which traces lifecycle order
     * in the log.
     */
    @Override
    public void onStart()
    {
        super.onStart();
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
    public void onStop()
    {
        super.onStop();
        Log.d(TAG, "onStop");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Mirrors the bus registration made in onCreateView.
        App.Companion.getInstance().getBus().unregister(this);
        Log.d(TAG, "onDestroyView");
    }

    @Override
    public void hideProgress()
    {
        // Any dismiss error is swallowed. Because the reference is cleared only after dismiss
        // returns, a failed dismiss leaves progressDialog set.
        try
        {
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        catch (Exception ex) {}
    }


    @Override
    public void showProgress()
    {
        // At most one dialog exists at a time. Repeated calls do nothing until hideProgress clears
        // the reference.
        if (progressDialog == null)
        {
            progressDialog = Utils.createProgressDialog(activity, Gravity.CENTER, true, true);
            progressDialog.show();
        }
    }

    private void dismissAlertDialog()
    {
        if (alertDialog != null && alertDialog.isShowing())
            alertDialog.dismiss();
    }

    /**
     * Receives every event posted to the bus as a plain Object and ignores it.
     */
    @Subscribe
    public void getMessage(Object object) {}

    public void onUpdateView() {}

    @Override
    public void onBackPressed() {}

    /**
     * Connects PackageLoaderAbstract's hooks to this fragment: start and stop map to the progress
     * dialog, errors to a toast, and a loaded model to fill.
     */
    private class DataLoader extends PackageLoaderAbstract
    {
        @Override
        void onStartLoad() { showProgress(); }

        @Override
        void onStopLoad() { hideProgress(); }

        @Override
        void onErrorLoad(String errorMessage, boolean showMessage)
        {
            // The base loader passes true on its only call, which dismisses any showing alert
            // dialog and uses a long toast. The short-toast branch runs only for callers that pass
            // false.
            if (showMessage)
            {
                dismissAlertDialog();
                ToastHelper.Toast(activity, errorMessage, Toast.LENGTH_LONG);
            } else
            {
                ToastHelper.Toast(activity, errorMessage, Toast.LENGTH_SHORT);
            }
            // Runs after the base class has already called onStopLoad. A repeated call is harmless
            // because hideProgress checks for a null dialog.
            hideProgress();
        }

        @Override
        void onLoad(PackageOffersModel model)
        {
            try {
                hideProgress();

                // Any status other than "success" is dropped without a message. A null status
                // throws, and the exception is caught and logged below.
                if (model.getStatus().equals("success"))
                    fill(model);
            } catch (Exception e) {
                Log.e(TAG, "requestMessages onNext >>> " + e.getMessage());
            }
        }
    }


    private void fill(PackageOffersModel model)
    {
        try
        {
            // Title placement runs before the null checks, so it happens even when the response
            // has no result list.
            setVPList();

            if (model == null || model.getResult() == null) return;


            // The carousel is filled before the routing loop, so the adapter is set even when a
            // matching offer then opens CreateBillFragment.
            initViewPager(model);


            for (PackageOfferModel item : model.getResult())
            {
                // Every offer whose id matches gets its own event and its own fragment. Duplicate
                // ids in the result would therefore open CreateBillFragment more than once.
                if ( item.getService_id() == service_id ) {

                    // add_to_cart
                    Bundle bundle = new Bundle();
                    bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, item.getService_id());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item.getService_title());
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pro_package");
                    // PRICE and VALUE both carry the undiscounted price, passed through as the
                    // model's string.
                    bundle.putString(FirebaseAnalytics.Param.PRICE, item.getPrice_without_discount());
                    bundle.putString(FirebaseAnalytics.Param.VALUE, item.getPrice_without_discount());
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency());
                    bundle.putInt(FirebaseAnalytics.Param.QUANTITY, 1);


                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);


                    Bundle dataBundle = new Bundle();
                    // The chosen offer is passed as Gson JSON under the PackageOfferModel class
                    // name, together with type 0.
                    dataBundle.putString(PackageOfferModel.class.getName(), new Gson().toJson(item));
                    dataBundle.putInt("type", 0);

                    ((PayActivity) requireActivity()).createAndAddFragment(CreateBillFragment.class.getSimpleName(), CreateBillFragment.class, dataBundle, true);


                }
            }


        } catch (Exception e)
        {
            // Any failure ends the loop and is logged. This includes a ClassCastException when the
            // host activity is not a PayActivity, so any offers after that point are not routed.
            Log.e(TAG, "fill >>> " + e.getMessage());
        } finally
        {
            // Clears isInit whether fill succeeded or failed.
            isInit = false;
        }
    }


    protected void initViewPager(PackageOffersModel packageOffersModel)
    {
        // A horizontal, non-reversed layout. PagerSnapHelper makes scrolling settle with one card
        // centred.
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(viewpager);

        viewpager.setLayoutManager(verticalLayoutManager);
        viewpager.setAdapter(new PackagesLayoutAdapter(getActivity(), packageOffersModel, mFirebaseAnalytics));

        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);

        // Rescales every visible card after each scroll step, measured against the centred slot. A
        // card moving left past the slot shrinks toward 0.9, and a card coming in from the right
        // grows from 0.9 toward 1.0.
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Needs at least one child, because getChildAt(0) is dereferenced. padding is the
                // gap on each side of a centred card; for example, a view 1080 wide with cards 880
                // wide gives padding 100.
                int childCount = viewpager.getChildCount();
                int width = viewpager.getChildAt(0).getWidth();
                int padding = (viewpager.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    //  Corrección para 2+ cartas visibles
                    if (v.getLeft() <= padding) {
                        // rate runs from 0 when left equals padding to 1 once the card is a full
                        // width further left, so the scale falls from 1.0 to 0.9. With padding 100
                        // and width 880, left -340 gives rate (100+340)/880 = 0.5 and scale 0.95.
                        float rate = 0;

                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            // A card more than one width past the slot stays at the minimum scale
                            // of 0.9.
                            rate = 1;
                        }

                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);

                    } else {
                        // Corrija a partir de la segunda tarjeta visible
                        float rate = 0;

                        // rate measures how far the card has entered past the line at width minus
                        // padding, in card widths. With width 1080, padding 100 and left 540, rate
                        // is (980-540)/880 = 0.5 and the scale is 0.95. A card whose left edge is
                        // beyond that line keeps rate 0 and scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }

                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }
        });

        // After each layout, shrinks the side cards to 0.9 before any scroll happens. With fewer
        // than three children it shrinks child 1 when the focused child is at adapter position 0,
        // and child 0 otherwise. With three or more children it shrinks children 0 and 2.
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                //  Restablecer tamaño
                if (viewpager.getChildCount() < 3) {
                    if (viewpager.getChildAt(1) != null) {
                        if (viewpager.getChildAdapterPosition(viewpager.getFocusedChild()) == 0) {
                            View v1 = viewpager.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = viewpager.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (viewpager.getChildAt(0) != null) {
                        View v0 = viewpager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    if (viewpager.getChildAt(2) != null) {
                        View v2 = viewpager.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });

        try {
            // Scrolls 100 px horizontally right after setup. The second argument is a vertical
            // offset, which this horizontal layout ignores. The scroll fires onScrolled for the
            // first scale pass and then lets the snap helper settle on a card.
            viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (viewpager != null) {
                        viewpager.smoothScrollBy(100, 100);
                    }
                }
            }, 1);
        } catch (Exception e) {
            Log.e(TAG, "viewpager.postDelayed >>> " + e.getMessage());
        }
    }
}
