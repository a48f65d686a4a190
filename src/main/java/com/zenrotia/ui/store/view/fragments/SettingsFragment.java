/*
 * Runs the settings screen for a store account. It binds switches for orders, messages, portal
 * chat and two notification types, plus a language choice, a phone editor and a referral button.
 * Each onStart calls init, which asks the presenter for settings when online. The result comes
 * back through onSettings, which fills the switches and caches the model in AppStatus. Each switch
 * change is sent to the presenter, and onSwitchToggle then flips the matching cached flag. The
 * isCallBack flag stops the code's own setChecked calls from sending requests. The activity field
 * is captured in onCreate, and init relies on the views bound in onCreateView.
 */
package com.zenrotia.ui.store.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.otto.Bus;
import com.zenrotia.R;
import com.zenrotia.application.App;
import com.zenrotia.application.AppStatus;
import com.zenrotia.application.Consts;
import com.zenrotia.data.enums.PackageDialogTypeEnum;
import com.zenrotia.data.enums.RequestTypeEnum;
import com.zenrotia.data.enums.UserRolesEnum;
import com.zenrotia.data.model.settings.SettingsModel;
import com.zenrotia.ui.account.verifyphone.TwoStepActivity;
import com.zenrotia.ui.payments.FirebaseHelper;
import com.zenrotia.ui.settings.model.dto.ToggleSetModel;
import com.zenrotia.ui.store.presenter.BasePresenter;
import com.zenrotia.ui.store.presenter.SettingsPresenter;
import com.zenrotia.ui.store.referral.ReferralLinkActivity;
import com.zenrotia.utils.NetworkUtil;
import com.zenrotia.utils.Utils;
import com.zenrotia.utils.helpers.DialogHelper;
import com.zenrotia.utils.helpers.FontHelper;
import com.zenrotia.utils.helpers.PackageHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Acts as the SettingsView for its own presenter and hands that presenter to BaseFragment through
 * getPresenter.
 */
public class SettingsFragment extends BaseFragment implements SettingsView {
    private final String TAG = SettingsFragment.class.getSimpleName();
    SwitchCompat trashSwitch;
    SwitchCompat messagesSwitch;
    SwitchCompat inOrdersSwitch;
    SwitchCompat inMessagesSwitch;
    SwitchCompat chatSwitch;
    TextView tv_message;
    LinearLayout ll_switches;
    TextView tv_choice_start_screen;
    TextView tv_settings_shop;
    TextView tv_system_notification;
    RadioButton rb_orders;
    RadioButton rb_stat;
    ScrollView sv_root;
    Button buttonReferralProgramInvite;
    TextView tvAccountPhoneNumber;
    ImageView ivAccountEditPhone;
    RadioButton ukrRb;
    RadioButton rusRb;
    CardView langSwitchCv;
    /**
     * True only while onSettings sets the switch states in code. Every change listener returns
     * early while it is set, so loading settings never sends them back to the server.
     */
    private boolean isCallBack = false;
    private boolean exit = false;
    /**
     * Created lazily by showProgress and set back to null by hideProgress, so at most one dialog
     * is open at a time.
     */
    private ProgressDialog progressDialog;
    /**
     * Captured in onCreate and used later for analytics, dialogs and string lookups.
     */
    private Activity activity;
    private final SettingsPresenter presenter;

    public SettingsFragment() {
        // The presenter receives this fragment as its view, so it exists before any lifecycle
        // callback runs.
        presenter = new SettingsPresenter(this);
    }

    public static SettingsFragment newInstance(boolean isFromRegister) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle bundle = new Bundle();
        // Stored in the arguments Bundle, so the flag survives when the system recreates the
        // fragment.
        bundle.putBoolean("isFromRegister", isFromRegister);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new PackageHelper().setLang(App.getInstance().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        trashSwitch = view.findViewById(R.id.trashSwitch);
        messagesSwitch = view.findViewById(R.id.messagesSwitch);
        inOrdersSwitch = view.findViewById(R.id.inOrdersSwitch);
        inMessagesSwitch = view.findViewById(R.id.inMessagesSwitch);
        chatSwitch = view.findViewById(R.id.chatSwitch);
        tv_message = view.findViewById(com.zenrotia.tiu.R.id.tv_message);
        ll_switches = view.findViewById(R.id.ll_switches);
        tv_choice_start_screen = view.findViewById(R.id.tv_choice_start_screen);
        tv_settings_shop = view.findViewById(R.id.tv_settings_shop);
        tv_system_notification = view.findViewById(R.id.tv_system_notification);
        rb_orders = view.findViewById(R.id.rb_orders);
        rb_stat = view.findViewById(R.id.rb_stat);
        sv_root = view.findViewById(R.id.sv_root);
        buttonReferralProgramInvite = view.findViewById(R.id.buttonReferralProgramInvite);
        tvAccountPhoneNumber = view.findViewById(R.id.tvAccountPhoneNumber);
        ivAccountEditPhone = view.findViewById(R.id.ivAccountEditPhone);
        ukrRb = view.findViewById(R.id.ukrRb);
        rusRb = view.findViewById(R.id.rusRb);
        langSwitchCv = view.findViewById(R.id.langSwitchCv);
        // The language card is always hidden here, but its radio buttons are still checked and
        // wired below.
        langSwitchCv.setVisibility(View.GONE);

        FontHelper.INSTANCE.setFont(trashSwitch, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(messagesSwitch, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(inOrdersSwitch, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(chatSwitch, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(inMessagesSwitch, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(tv_message, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(rb_orders, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(rb_stat, FontHelper.INSTANCE.getREGULAR());
        FontHelper.INSTANCE.setFont(tv_choice_start_screen, FontHelper.INSTANCE.getMEDIUM());
        FontHelper.INSTANCE.setFont(tv_system_notification, FontHelper.INSTANCE.getMEDIUM());
        FontHelper.INSTANCE.setFont(tv_settings_shop, FontHelper.INSTANCE.getMEDIUM());

        // Shows the phone from the cached settings model before any fresh settings arrive.
        tvAccountPhoneNumber.setText(AppStatus.getInstance().getSettingsModel().getUser_verified_phone());
        ivAccountEditPhone.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TwoStepActivity.class);
            intent.putExtra("IS_PHONE_REQUIRED", true);
            intent.putExtra("EMAIL_KEY", "");
            intent.putExtra("PASSWORD_KEY", "");
            // Launched from the host activity with request code 1112, the same code
            // onActivityResult checks. The email and password extras are sent as empty strings.
            requireActivity().startActivityForResult(intent, 1112);
        });
        buttonReferralProgramInvite.setOnClickListener(v -> {
            if (v.getId() == R.id.buttonReferralProgramInvite) {
                ReferralLinkActivity.Companion.start(requireActivity(), AppStatus.getInstance().getCompanyId());
            }
        });

        // The chat switch is visible only when the chat_enable string resource is exactly "true"
        // and the package type is not "site_only". For example, "true" with "site_only" hides it,
        // and any other resource value hides it as well.
        if (App.Companion.getAppContext().getString(R.string.chat_enable).equals("true")) {
            if (Objects.equals(new PackageHelper().getGetPackageType(), "site_only")) {
                chatSwitch.setVisibility(View.GONE);
            } else {
                chatSwitch.setVisibility(View.VISIBLE);
            }
        } else {
            chatSwitch.setVisibility(View.GONE);
        }
        // A saved app language takes priority, and an empty one falls back to the device locale,
        // lowercased. Only "uk" checks the Ukrainian button, so "en" or "ru" both check the
        // Russian one.
        String lang = !AppStatus.getInstance().getLangApp().isEmpty() ? AppStatus.getInstance().getLangApp() : Locale.getDefault().getLanguage().toLowerCase();
        if (lang.equals("uk")) {
            ukrRb.setChecked(true);
        } else {
            rusRb.setChecked(true);
        }
        View.OnClickListener onRbClickListener = view1 -> {
            RadioButton radioButton = (RadioButton) view1;
            switch (radioButton.getId()) {
                case R.id.rb_stat:
                case R.id.rb_orders:
                    break;
            }
        };
        // Each language click first calls setLang, which recreates the activity, and then logs an
        // analytics event. Analytics errors are caught and logged so they cannot interrupt the
        // change.
        View.OnClickListener onLangRbClickListener = v -> {
            RadioButton radioButton = (RadioButton) v;
            switch (radioButton.getId()) {
                case R.id.rusRb:
                    setLang("ru");
                    try {
                        FirebaseAnalytics.getInstance(activity).logEvent("language_ru", new FirebaseHelper(null).firebaseBundle());
                    } catch (Exception e) {
                        Log.e(TAG, "FirebaseAnalytics >>> " + e.getMessage());
                    }
                    break;
                case R.id.ukrRb:
                    setLang("uk");
                    try {
                        FirebaseAnalytics.getInstance(activity).logEvent("language_ua", new FirebaseHelper(null).firebaseBundle());
                    } catch (Exception e) {
                        Log.e(TAG, "FirebaseAnalytics >>> " + e.getMessage());
                    }
                    break;
            }
        };


        ukrRb.setOnClickListener(onLangRbClickListener);
        rusRb.setOnClickListener(onLangRbClickListener);

        rb_orders.setOnClickListener(onRbClickListener);
        rb_stat.setOnClickListener(onRbClickListener);

        // Called after all views are bound and listeners attached, and it receives the same saved
        // state the fragment got.
        presenter.onCreate(savedInstanceState);
        return view;
    }

    /**
     * Saves the language in AppStatus and applies it to the resource configuration. It then
     * recreates the activity so all text reloads, and posts "change_language" on the Otto bus for
     * any subscribers.
     */
    private void setLang(String lang) {
        AppStatus.getInstance().setLangApp(lang);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.setLocale(new Locale(lang));
        getResources().updateConfiguration(conf, dm);
        requireActivity().recreate();
        // Passing 0 and 0 turns off the transition animation, so the recreation is not shown as a
        // screen change.
        getActivity().overridePendingTransition(0, 0);
        Bus bus = App.Companion.getInstance().getBus();
        // Fails with a NullPointerException if the bus is missing, rather than skipping the post.
        Objects.requireNonNull(bus);
        bus.post("change_language");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter saves its own state next to the fragment's, so it can restore it through
        // onCreate(savedInstanceState) in onCreateView.
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Set here, before onCreateView, because the listeners and progress dialog created later
        // use this reference.
        activity = getActivity();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter when the view is torn down, which keeps it from calling back into
        // switches that no longer exist.
        presenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so settings are fetched again and listeners reattached each time
        // the fragment becomes visible.
        init();

    }

    private void init() {

        // With no network, all five switches are disabled and no request is made. Otherwise
        // getSettings is called and its result arrives in onSettings.
        if (!NetworkUtil.isNetworkAvailable()) {
            trashSwitch.setEnabled(false);
            messagesSwitch.setEnabled(false);
            inOrdersSwitch.setEnabled(false);
            inMessagesSwitch.setEnabled(false);
            chatSwitch.setEnabled(false);

        } else {
            presenter.getSettings();
        }

        // The trash switch controls whether orders are enabled. For example, checking it sends
        // ToggleSetModel("on") with OrderToggleSet.
        trashSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                trashSwitch.setEnabled(false);
                messagesSwitch.setEnabled(false);
                chatSwitch.setEnabled(false);
                return;
            }
            if (isCallBack) {
                return;
            }
            ToggleSetModel model = isChecked ? new ToggleSetModel("on") : new ToggleSetModel("off");

            presenter.setOrderToggle(model, RequestTypeEnum.OrderToggleSet);
        });

        messagesSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                trashSwitch.setEnabled(false);
                messagesSwitch.setEnabled(false);
                chatSwitch.setEnabled(false);
                return;
            }
            if (isCallBack) {
                return;
            }
            ToggleSetModel model = isChecked ? new ToggleSetModel("on") : new ToggleSetModel("off");
            // Unlike the trash switch, this sends the model as a map, and onSwitchToggle later
            // uses MessageToggleSet to flip the cached messages flag.
            presenter.setMessageToggle(model.toMap(), RequestTypeEnum.MessageToggleSet, false);
        });
        inOrdersSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                inOrdersSwitch.setEnabled(false);
                inMessagesSwitch.setEnabled(false);
                return;
            }
            if (isCallBack) {
                return;
            }
            // Sends a key/value map instead of a ToggleSetModel. For example, checking it sends
            // {key: order_notifications, value: on}.
            String msgAll = isChecked ? "on" : "off";
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "order_notifications");
            map.put("value", msgAll);
            presenter.setOrderNotifyToggle(map, RequestTypeEnum.OrderNotifySet);
        });

        chatSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                inOrdersSwitch.setEnabled(false);
                inMessagesSwitch.setEnabled(false);
                return;
            }
            if (isCallBack) {
                return;
            }
            // The switch shows the inverse of portal chat visibility
            ToggleSetModel model = !isChecked ? new ToggleSetModel("on") : new ToggleSetModel("off");
            // For example, checking the switch sends "off", and the ChatToggleSet result then
            // flips the cached portal-chat visibility in onSwitchToggle.
            presenter.setChatToggle(model.toMap(), RequestTypeEnum.ChatToggleSet);
        });
        inMessagesSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (!NetworkUtil.isNetworkAvailable()) {
                inOrdersSwitch.setEnabled(false);
                inMessagesSwitch.setEnabled(false);
                return;
            }
            if (isCallBack) {
                return;
            }
            // Works like the order-notification switch but uses the message_notifications key. For
            // example, unchecking sends value "off".
            String msgAll = isChecked ? "on" : "off";
            HashMap<String, Object> map = new HashMap<>();
            map.put("key", "message_notifications");
            map.put("value", msgAll);
            presenter.setMessageNotifyToggle(map, RequestTypeEnum.MessageNotifySet);
        });
        //::----- To check user role in roles list
        ArrayList<String> list = new ArrayList<>();
        // A company_manager role locks the trash, messages and chat switches, while both
        // notification switches stay usable.
        list.add(UserRolesEnum.company_manager.toString());
        if (Utils.isUserRoleContains(list)) {
            trashSwitch.setEnabled(false);
            messagesSwitch.setEnabled(false);
            chatSwitch.setEnabled(false);
        }
    }

    @Override
    public void hideProgress() {
        try {
            // The null check lets this run any number of times. If dismiss throws, the field is
            // not cleared, so showProgress creates no new dialog until a later hide succeeds.
            if (null != progressDialog) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public void showProgress() {
        // Does nothing while a dialog is already showing, so overlapping requests share one
        // dialog.
        if (null == progressDialog) {
            progressDialog = Utils.createProgressDialog(activity, Gravity.CENTER, true, true);
            progressDialog.show();
        }
    }

    @Override
    public void onSettings(SettingsModel settingsModel) {
        try {
            if (settingsModel != null) {
                // Caching the model here gives onSwitchToggle and the phone field the state they
                // read and change later.
                AppStatus.getInstance().setSettingsModel(settingsModel);
                FirebaseAnalytics.getInstance(App.Companion.getAppContext()).setUserId(String.valueOf(settingsModel.getCompany_id()));
                //::--- for user role, list
                if (settingsModel.getUser_roles() != null) {
                    // setUserRole is called once for each role in list order, and can_sudo_su
                    // entries are skipped.
                    for (String role : settingsModel.getUser_roles()) {
                        if (!role.equals(UserRolesEnum.can_sudo_su.toString())) {
                            AppStatus.getInstance().setUserRole(role);
                        }
                    }
                }
                // With a paid package, the three portal switches are enabled and the notice is
                // hidden. Without one, the deny notice is shown, those switches are disabled, and
                // tapping the switch container opens the package dialog.
                if (settingsModel.isPackage_paid()) {
                    trashSwitch.setEnabled(true);
                    messagesSwitch.setEnabled(true);
                    chatSwitch.setEnabled(true);
                    tv_message.setText("");
                    tv_message.setVisibility(View.GONE);
                    // Removes the package-dialog listener that an earlier unpaid result may have
                    // set.
                    ll_switches.setOnClickListener(null);
                } else {
                    tv_message.setText(activity.getString(R.string.non_paid_deny_label));
                    tv_message.setVisibility(View.VISIBLE);

                    trashSwitch.setEnabled(false);
                    messagesSwitch.setEnabled(false);
                    chatSwitch.setEnabled(false);
                    ll_switches.setOnClickListener(v -> DialogHelper.ShowPackageDialog(activity, PackageDialogTypeEnum.switchSettings));
                }

                inMessagesSwitch.setEnabled(true);
                inOrdersSwitch.setEnabled(true);
                // setChecked fires the change listeners, and this flag makes each one return
                // before it reaches the presenter. It is cleared again once every switch is set.
                isCallBack = true;
                trashSwitch.setChecked(settingsModel.isOrders_enabled());
                messagesSwitch.setChecked(settingsModel.isMessages_enabled());
                // Checked when the portal chat is not visible, matching the inverted mapping in
                // the chat listener.
                boolean chat_enabled = !settingsModel.is_portal_chat_visible();
                chatSwitch.setChecked(chat_enabled);
                boolean message_notifications_enabled = false;
                boolean order_notification_enabled = false;
                if (settingsModel.getMobile_app_settings() != null) {
                    // A null settings map or a missing key counts as false. For example, a map
                    // with only order_notifications true leaves the message switch unchecked and
                    // checks the order switch.
                    message_notifications_enabled = settingsModel.getMobile_app_settings().get(Consts.message_notifications) != null
                            && (boolean) settingsModel.getMobile_app_settings().get(Consts.message_notifications);
                    order_notification_enabled = settingsModel.getMobile_app_settings().get(Consts.order_notifications) != null
                            && (boolean) settingsModel.getMobile_app_settings().get(Consts.order_notifications);
                }
                inMessagesSwitch.setChecked(message_notifications_enabled);
                inOrdersSwitch.setChecked(order_notification_enabled);
                // Overrides the paid-package enable above, because chat depends on messages. For
                // example, a paid package with messages off still disables the chat switch.
                chatSwitch.setEnabled(settingsModel.isMessages_enabled());
                isCallBack = false;
            } else {
                trashSwitch.setEnabled(false);
                messagesSwitch.setEnabled(false);
                chatSwitch.setEnabled(false);
                inMessagesSwitch.setEnabled(true);
                inOrdersSwitch.setEnabled(true);

            }

            // Checked after both branches so the manager lock overrides the paid-package enable.
            // The role read here is whatever AppStatus last stored.
            if (AppStatus.getInstance().getUserRole().equals(UserRolesEnum.company_manager.toString())) {
                trashSwitch.setEnabled(false);
                messagesSwitch.setEnabled(false);
                chatSwitch.setEnabled(false);
            }

        } catch (Exception exception) {
            // Any failure while filling the switches is only logged, and the screen keeps its
            // current state.
            Log.e(TAG, "onTaskCompleted >>> " + exception.getMessage());
        }
    }

    @Override
    public void showError(String error) {
        // Errors appear as a long Snackbar anchored to the root scroll view.
        makeToast(error);
    }

    private void makeToast(String msg) {
        try {
            Snackbar
                    .make(sv_root, msg, Snackbar.LENGTH_LONG)
                    .show();
        } catch (Exception exception) {
            Log.e(TAG, "makeToast >>> " + exception.getMessage());
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Runs after a toggle request succeeds and flips the matching cached flag instead of fetching
     * the settings again. Turning messages off also marks the portal chat hidden and disables the
     * chat switch. Notification types only dismiss the progress dialog.
     */
    @Override
    public void onSwitchToggle(RequestTypeEnum type) {
        try {
            switch (type) {
                case MessageToggleSet:
                    // The cached value is inverted rather than set from the switch, so it stays
                    // correct only if each success follows one switch change.
                    AppStatus.getInstance().getSettingsModel().setMessages_enabled(!AppStatus.getInstance().getSettingsModel().isMessages_enabled());
                    if (!AppStatus.getInstance().getSettingsModel().isMessages_enabled()) {
                        AppStatus.getInstance().getSettingsModel().set_portal_chat_visible(false);
                        chatSwitch.setEnabled(false);
                    } else {
                        chatSwitch.setEnabled(true);
                    }
                    hideProgress();
                    break;
                case ChatToggleSet:
                    AppStatus.getInstance().getSettingsModel().set_portal_chat_visible(!AppStatus.getInstance().getSettingsModel().is_portal_chat_visible());
                    hideProgress();
                    break;
                case OrderToggleSet:
                    AppStatus.getInstance().getSettingsModel().setOrders_enabled(!AppStatus.getInstance().getSettingsModel().isOrders_enabled());
                    hideProgress();
                    break;
                default:

                    hideProgress();
            }
            hideProgress();
        } catch (Exception e) {
            Log.e(TAG, "DataLoader onLoad >>> " + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any non-OK result is dropped before the request code is checked, so it never reaches
        // super either.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (1112 == requestCode && null != intent) {
            String newPhone = intent.getStringExtra("phone");
            // Only a non-empty phone replaces the shown number and the one stored in AppStatus.
            // Other request codes, or a 1112 result with no data, go to super.
            if (!newPhone.isEmpty()) {
                tvAccountPhoneNumber.setText(newPhone);
                AppStatus.getInstance().setAccountPhone(newPhone);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public int getSectionType() {
        return 4;
    }
}
