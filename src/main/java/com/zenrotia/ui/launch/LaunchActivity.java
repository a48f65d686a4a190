/*
 * Routes the app's launch screen to the right first screen and carries any push-notification
 * target along with it. onCreate turns on crash reporting, applies the language and the rate-app
 * prompt, and copies the launch intent's push extras into mBundle. It then attaches a worker
 * fragment holding the SignInModelV3 and registers as its observer. On each onStart, checkAccount
 * either asks the model for settings (the answer arrives through onSettings or onSignInFailed) or
 * opens sign-in or the intro directly. checkAndOpen stores settings and role, then opens the intro
 * on first run or the main screen with mBundle, so mBundle must be filled in onCreate before
 * routing runs.
 */
package com.zenrotia.ui.launch;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.application.RateApp;
import com.zenrotia.data.enums.CrashlyticsKeysEnum;
import com.zenrotia.data.enums.UserRolesEnum;
import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.domain.service.fcm.FirebaseMessagingService;
import com.zenrotia.ui.Router;
import com.zenrotia.ui.account.signin.model.dto.ErrorSignIn;
import com.zenrotia.ui.account.signin.model.dto.SignInRes;
import com.zenrotia.ui.account.signin.presenter.BasePresenter;
import com.zenrotia.ui.account.signin.presenter.SignInModelV3;
import com.zenrotia.ui.account.signin.view.BaseView;
import com.zenrotia.ui.account.signin.view.SignInWorkerFragment;
import com.zenrotia.utils.ExFunctionsKt;
import com.zenrotia.utils.NetworkUtil;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.LogOutHelper;
import com.zenrotia.utils.helpers.PackageHelper;

public class LaunchActivity extends BaseView implements SignInModelV3.SignInObserver {
    private final String TAG = this.getClass().getSimpleName();
    private static final String TAG_WORKER = "TAG_WORKER_LAUNCH";
    /**
     * Taken from the worker fragment; this activity observes it from onCreate until onDestroy.
     */
    private SignInModelV3 mSignInModel;
    private Activity activity;
    /**
     * Holds the push target handed to Router.openMain; it stays empty when there are no extras or
     * no branch below matches.
     */
    private final Bundle mBundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        activity = this;

        try {
            // Crash reporting is set up inside try so a failure is only logged and launch
            // continues.
            FirebaseCrashlytics.getInstance()
                    .setCrashlyticsCollectionEnabled(true);
            FirebaseCrashlytics.getInstance()
                    .setUserId(CrashlyticsKeysEnum.company_id.toString() + ": " + AppStatus.getInstance().getCompanyId());
        } catch (Exception e) {
            Log.e(TAG, "onCreate Fabric.with >>>" + e.getMessage());
        }

        new PackageHelper().setLang(this);
        try {
            // Rate-app failures are printed and ignored so they never block routing.
            RateApp.init(new RateApp.Config(10, 20, 5, 21, 60));
            RateApp.onStart(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (getIntent().getExtras() != null) {
                Log.d(TAG, "getExtras >>> " + getIntent().getExtras().toString());
                String mMessageId, mOrderId, mServiceId, mCompanyId, mRedirectUrl, mRoomId, mInvoiceId, mType;
                Bundle mydata = getIntent().getExtras();
                mCompanyId = (String) mydata.get("company_id");
                // Switches to the push's company before the target is read; room pushes may switch
                // again from the theme.
                Utils.switchAccount(mCompanyId);
                mMessageId = (String) mydata.get("message_id");
                mOrderId = (String) mydata.get("order_id");
                mServiceId = (String) mydata.get("service_id");
                mRedirectUrl = (String) mydata.get("redirect_url");
                mRoomId = (String) mydata.get("room_id");
                mInvoiceId = (String) mydata.get("invoice_id");
                mType = (String) mydata.get("type");

                // Only the first matching branch runs, in this order: order, message, room,
                // invoice, then type. For example, extras with order_id "7" and message_id "3"
                // give ORDER_TYPE with message_id -1.
                if (mOrderId != null && !mOrderId.isEmpty()) {
                    try {
                        mBundle.putString("order_id", mOrderId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mBundle.putString("company_id", mCompanyId);
                    // Order pushes carry -1 instead of a message id.
                    mBundle.putInt("message_id", -1);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.ORDER_TYPE);
                } else if (mMessageId != null && !mMessageId.isEmpty()) {
                    try {
                        // A non-numeric message_id such as "abc" is printed and skipped, so the
                        // bundle still says MESSAGES_TYPE but has no message_id.
                        mBundle.putInt("message_id", Integer.parseInt(mMessageId));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    mBundle.putString("company_id", mCompanyId);
                    mBundle.putString("order_id", null);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.MESSAGES_TYPE);
                } else if (mRoomId != null && !mRoomId.isEmpty()) {

                    try {
                        // The company id is the first "_"-separated part of the theme
                        String s = (String) mydata.get("theme");
                        // For a theme of "42_dark" the company becomes "42"; a theme of one
                        // character or less keeps the company from the extras, and in that case
                        // company_id is never added for room pushes.
                        if (s != null && s.length() > 1) {
                            String[] temparr = s.split("_");
                            if (temparr.length > 0) {
                                mCompanyId = temparr[0];
                                Utils.switchAccount(mCompanyId);
                                mBundle.putString("company_id", mCompanyId);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(TAG, "Parse Theme >>> " + e.getMessage());
                    }

                    mBundle.putString("room_ident", mRoomId);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.ROOM_CHAT_TYPE);
                } else if (mInvoiceId != null && !mInvoiceId.isEmpty()) {
                    mBundle.putString("company_id", mCompanyId);
                    mBundle.putString("invoice_id", mInvoiceId);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.INVOICE_TYPE);

                } else if (FirebaseMessagingService.listOfType.contains(mType)) {
                    mBundle.putString("company_id", mCompanyId);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.NOTIFICATION_TYPE);

                } else if (mType.equals(FirebaseMessagingService.NOTIFICATION_STORE)) {
                    mBundle.putString("company_id", mCompanyId);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.NOTIFICATION_2FA_TYPE);

                } else if (mType.equals(FirebaseMessagingService.CUSTOM_DATA)) {
                    mBundle.putString("company_id", mCompanyId);
                    mBundle.putString("type", mType);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.CUSTOM_TYPE);

                } else if (mType.equals(FirebaseMessagingService.CUSTOM_WITH_URL_DATA)) {
                    mBundle.putString("company_id", mCompanyId);
                    mBundle.putString("type", mType);
                    mBundle.putString("redirect_url", mRedirectUrl);
                    mBundle.putString("service_id", mServiceId);
                    mBundle.putInt("typeOfPush", FirebaseMessagingService.CUSTOM_WITH_URL_TYPE);
                }
            } else {
                Log.d(TAG, "getExtras >>> NoN");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Looking the worker up by tag first reuses the one already attached after a recreation
        // instead of adding a second one.
        SignInWorkerFragment signInWorkerFragment = (SignInWorkerFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_WORKER);
        if (signInWorkerFragment != null) {
            mSignInModel = signInWorkerFragment.getSignInModel();
        } else {
            SignInWorkerFragment mSignInWorkerFragment = new SignInWorkerFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(mSignInWorkerFragment, TAG_WORKER).commit();
            mSignInModel = mSignInWorkerFragment.getSignInModel();
        }
        // Without this registration the settings result would never reach onSettings or
        // onSignInFailed.
        mSignInModel.registerObserver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Routing runs on every start, not just on creation, so it repeats when the activity comes
        // back to the foreground.
        checkAccount();
    }

    @Override
    protected BasePresenter getPresenter() {
        return mSignInModel;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSignInModel != null) {
            mSignInModel.unregisterObserver(this);
        }
    }

    /**
     * Decides the first screen from the stored token, network state and first-run flag; exceptions
     * are only logged, leaving the user on this screen.
     */
    public void checkAccount() {
        try {
            if (AppStatus.getInstance().getToken() != null
                    && !AppStatus.getInstance().getToken().isEmpty()) {
                if (NetworkUtil.isNetworkAvailable()) {
                    // Asynchronous: the result comes back through onSettings or, on error,
                    // onSignInFailed.
                    mSignInModel.getSettings();
                } else {
                    // With a token but no network, routing goes ahead without fresh settings.
                    checkAndOpen(null);
                }
            } else {
                // Without a token, a first run opens the intro marked as not authenticated unless
                // isTrunk() is true, in which case sign-in opens directly.
                if (AppStatus.getInstance().isRunFirst()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAuth", false);
                    if (ExFunctionsKt.isTrunk()) {
                        Router.openSignIn(activity, null);
                    } else {
                        Router.openIntro(activity, bundle);
                    }
                } else {
                    Router.openSignIn(activity, null);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "checkAccount >>> " + e.getMessage());
        }
    }

    /**
     * Stores the fetched settings when given, then opens the intro once on first run or the main
     * screen with the push target.
     */
    public void checkAndOpen(SettingsModel settingsModel) {
        if (settingsModel != null) {
            AppStatus.getInstance().setSettingsModel(settingsModel);
            if (settingsModel.getUser_roles() != null) {
                // Each role other than can_sudo_su overwrites the previous one, so the last such
                // role wins: ["a", "can_sudo_su", "b"] leaves "b".
                for (String userRole : settingsModel.getUser_roles()) {
                    if (!userRole.equals(UserRolesEnum.can_sudo_su.toString())) {
                        AppStatus.getInstance().setUserRole(userRole);
                    }
                }
            }
        }
        // Clearing the flag here means the authenticated intro appears only once; only this path
        // finishes the activity.
        if (AppStatus.getInstance().isRunFirst()) {
            AppStatus.getInstance().setRunFirst(false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAuth", true);
            Router.openIntro(activity, bundle);
            finish();
        } else {
            // mBundle lets the main screen open the notification's order, message, room or
            // invoice.
            Router.openMain(activity, mBundle);
        }
    }


    @Override
    public void onSignInStarted() {

    }

    @Override
    public void onSignInFailed(ErrorSignIn errorSignIn) {
        // A 401 means the stored token is rejected, so the user is logged out; any other error
        // still routes onward without settings.
        if (errorSignIn.getCode() == 401) {
            new LogOutHelper().logout(this);
        } else {
            checkAndOpen(null);
        }
    }

    @Override
    public void onStepOneSucceeded(SignInRes signInData) {

    }

    @Override
    public void onStepTwoSucceeded(SignInRes signInRes) {

    }

    @Override
    public void onSettings(SettingsModel settingsModel) {
        // Routing happens before analytics so an analytics failure, which is only logged, cannot
        // stop navigation.
        checkAndOpen(settingsModel);
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(App.Companion.getAppContext());
            firebaseAnalytics.setUserId(String.valueOf(settingsModel.getCompany_id()));

        } catch (Exception e) {
            Log.e(TAG, "FirebaseAnalytics >>> " + e.getMessage());
        }
    }
}
