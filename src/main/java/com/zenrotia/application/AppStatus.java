/*
 * Keeps app-wide session and UI state in one lazily created object backed by a private
 * SharedPreferences file, so screens read and write login tokens, company data, settings and
 * one-time hint flags through the same object. Many getters load a field from preferences on first
 * use and then keep it in memory. Boolean flags and per-company counters are instead read from
 * preferences on every call. Setters write preferences, with apply for a background disk write or
 * commit for a synchronous one, and most also update the in-memory field. The offline flag is the
 * only state never written to preferences.
 */
package com.zenrotia.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrotia.data.model.auth.OAuth2RespModel;
import com.zenrotia.data.model.settings.SettingsModel;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppStatus {


    /**
     * The preferences handle is taken from the application context at construction. getInstance
     * fetches it again if it is ever null, so accessors reached through getInstance find sPref
     * set.
     */
    private SharedPreferences sPref = App.Companion.getAppContext().getSharedPreferences(Consts.name_preferences,
            Context.MODE_PRIVATE);
    /**
     * -1 marks a long value as not yet loaded, and the first getter call replaces it with the
     * stored value, or 0 when the key is absent. A stored value of -1 looks the same as this
     * marker, so it is read again on every call.
     */
    private long installAppDate = -1;
    private long showDialogDate = -1;
    private long showDialogCampaignQuarodex = -1;
    private long handledOrders = -1;
    private long lastVersionApp = -1;
    private long timeProductMeasureUpdate = -1;
    private long timeProductCurrencyUpdate = -1;
    /**
     * Null means the string has not been loaded yet; the string getters use this to decide when to
     * read preferences.
     */
    private String token;
    private String cookie429;
    private String fireBaseToken;
    private String userRole;
    private boolean isHaveNewChatItems;
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static AppStatus instance;
    private String companyid;
    private boolean isAfterRegistration;
    private String companyName;
    private String accountPhone;
    /**
     * Held only in memory and never written to preferences, so it starts false in every new
     * instance.
     */
    private boolean offline;
    private String lastInputLogin;
    private boolean present429;
    private boolean isAdditionalInformationSubmitted;

    /**
     * Builds the shared instance on first use and, if its preferences handle is null, fetches it
     * again from the application context before returning it.
     */
    public static AppStatus getInstance() {
        if (instance == null) instance = new AppStatus();
        if (instance.sPref == null)
            instance.sPref = App.Companion
                    .getAppContext()
                    .getSharedPreferences(Consts.name_preferences,
                            Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Example: with no "installAppDate" key stored, the first call caches and returns 0, and later
     * calls return the cached 0 without touching preferences.
     */
    public long getInstallAppDate() {
        if (installAppDate == -1)
            installAppDate = sPref.getLong("installAppDate", 0);
        return installAppDate;
    }

    public void setInstallAppDate(long installAppDate) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getter sees the new value even before the write finishes.
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("installAppDate", installAppDate);
        ed.apply();
        this.installAppDate = installAppDate;
    }

    public long getShowDialogDate() {
        if (showDialogDate == -1)
            showDialogDate = sPref.getLong("showDialogDate", 0);
        return showDialogDate;
    }

    public void setShowDialogDate(long showDialogDate) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("showDialogDate", showDialogDate);
        ed.apply();
        this.showDialogDate = showDialogDate;
    }

    public long getShowDialogCampaignQuarodex() {
        if (showDialogCampaignQuarodex == -1)
            showDialogCampaignQuarodex = sPref.getLong("showDialogCampaignQuarodex", 0);
        return showDialogCampaignQuarodex;
    }

    public void setShowDialogCampaignQuarodex(long showDialogCampaignQuarodex) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("showDialogCampaignQuarodex", showDialogCampaignQuarodex);
        ed.apply();
        this.showDialogCampaignQuarodex = showDialogCampaignQuarodex;
    }

    public long getLastVersionApp() {
        if (lastVersionApp == -1)
            lastVersionApp = sPref.getLong("lastVersionApp", 0);
        return lastVersionApp;
    }

    public void setLastVersionApp(long lastVersionApp) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("lastVersionApp", lastVersionApp);
        ed.apply();
        this.lastVersionApp = lastVersionApp;
    }

    public long getTimeProductMeasureUpdate() {
        if (timeProductMeasureUpdate == -1)
            timeProductMeasureUpdate = sPref.getLong("timeProductMeasureUpdate", 0);
        return timeProductMeasureUpdate;
    }

    public void setTimeProductMeasureUpdate(long timeProductMeasureUpdate) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("timeProductMeasureUpdate", timeProductMeasureUpdate);
        ed.apply();
        this.timeProductMeasureUpdate = timeProductMeasureUpdate;
    }

    public long getTimeProductCurrencyUpdate() {
        if (timeProductCurrencyUpdate == -1)
            timeProductCurrencyUpdate = sPref.getLong("timeProductCurrencyUpdate", 0);
        return timeProductCurrencyUpdate;
    }

    public void setTimeProductCurrencyUpdate(long timeProductCurrencyUpdate) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("timeProductCurrencyUpdate", timeProductCurrencyUpdate);
        ed.apply();
        this.timeProductCurrencyUpdate = timeProductCurrencyUpdate;
    }

    // колличество отработанных приложением заказов
    public long getHandledOrders() {
        // Starts from 0 when nothing is stored; setHandledOrders replaces the stored total rather
        // than adding to it, so callers pass the new full count.
        if (handledOrders == -1)
            handledOrders = sPref.getLong("handledOrders", 0);
        return handledOrders;
    }

    public void setHandledOrders(long handledOrders) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putLong("handledOrders", handledOrders);
        ed.apply();
        this.handledOrders = handledOrders;
    }

    /**
     * Reloads the token from preferences only while the cached field is null; an absent key yields
     * the empty string, which is then cached. Any exception during the read is logged and the
     * current field, null if never loaded, is returned.
     */
    public String getToken() {
        try {
            if (instance.sPref == null)
                instance.sPref = App.Companion
                        .getAppContext()
                        .getSharedPreferences(Consts.name_preferences,
                                Context.MODE_PRIVATE);
            if (token == null)
                token = sPref.getString("token", "");
        } catch (Exception e){
            Log.e("AppStatus", "getToken >>> " + e.getMessage());
        }
        return this.token;
    }

    public void setToken(String token) {
        // commit writes to disk synchronously before returning, so the token is persisted by the
        // time the field changes.
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("token", token);
        ed.commit();
        this.token = token;
    }

    /**
     * Unlike the token, an absent key yields null here, so the field stays null and preferences
     * are read again on each call until a value is set.
     */
    public String getCookie429() {
        try {
            if (cookie429 == null) cookie429 = sPref.getString("cookie429", null);
        } catch (Exception e){
            Log.e("AppStatus", "getCookie429 >>> " + e.getMessage());
        }
        return this.cookie429;
    }

    public void setCookie429(String cookie429) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("cookie429", cookie429);
        ed.commit();
        this.cookie429 = cookie429;
    }

    /**
     * Same null-default pattern as getCookie429: without a stored value every call goes back to
     * preferences and returns null.
     */
    public String getFireBaseToken() {
        try {
            if (fireBaseToken == null) fireBaseToken = sPref.getString("fireBaseToken", null);
        } catch (Exception e) {
          Log.e("AppStatus", "fireBaseToken >>> " + e.getMessage());
        }
        return this.fireBaseToken;
    }

    public void setFireBaseToken(String fireBaseToken) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("fireBaseToken", fireBaseToken);
        ed.commit();
        this.fireBaseToken = fireBaseToken;
    }

    public String getUserRole() {
        // An absent role is cached as the empty string, so preferences are read only once per
        // instance after that.
        if (userRole == null)
            userRole = sPref.getString("userRole", "");
        return this.userRole;
    }

    public void setUserRole(String userRole) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("userRole", userRole);
        ed.apply();
        ed.commit();
        this.userRole = userRole;
    }

    /**
     * The flag is read from preferences on every call, so the latest stored value is always
     * returned; the field only mirrors the last read.
     */
    public boolean isHaveNewChatItems() {
        this.isHaveNewChatItems = sPref.getBoolean("haveNewChatItems", false);
        return isHaveNewChatItems;
    }

    public void setHaveNewChatItems(boolean haveNewChatItems) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("haveNewChatItems", haveNewChatItems);
        ed.commit();
        isHaveNewChatItems = haveNewChatItems;
    }

    /**
     * Reads the stored flag each time, defaulting to false when it was never set.
     */
    public boolean isAfterRegistration() {
        this.isAfterRegistration = sPref.getBoolean("isAfterRegistration", false);
        return this.isAfterRegistration;
    }

    public void setAfterRegistration(boolean isAfterRegistration) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("isAfterRegistration", isAfterRegistration);
        ed.commit();
    }

    public boolean isPresent429() {
        this.present429 = sPref.getBoolean("present429", false);
        return present429;
    }

    public void setPresent429(boolean present429) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("present429", present429);
        ed.commit();
        this.present429 = present429;
    }

    /**
     * Both null and empty count as not loaded, so an empty stored id is looked up again on every
     * call. Example: after setCompanyId("") each call reads "companyid" and returns "".
     */
    public String getCompanyId() {
        if (this.companyid == null || this.companyid.isEmpty()) {
            this.companyid = sPref.getString("companyid", "");
        }
        return this.companyid;
    }

    public void setCompanyId(String companyid) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("companyid", companyid);
        ed.apply();
        ed.commit();
        this.companyid = companyid;
    }

    public String getCompanyName() {
        if (this.companyName == null || this.companyName.isEmpty()) {
            this.companyName = sPref.getString("companyName", "");
        }
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("companyName", companyName);
        ed.apply();
        ed.commit();
        this.companyName = companyName;
    }

    public String getAccountPhone() {
        if (this.accountPhone == null || this.accountPhone.isEmpty()) {
            this.accountPhone = sPref.getString("accountPhone", "");
        }
        return this.accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("accountPhone", accountPhone);
        ed.apply();
        ed.commit();
        this.accountPhone = accountPhone;
    }

    private ArrayList<OAuth2RespModel> companies;

    /**
     * Parses the "companies" JSON list with Gson on first use, or whenever the cache is empty.
     * When the key is absent Gson gets an empty string and returns null, so callers must handle a
     * null list; a stored empty list "[]" is parsed again on each call.
     */
    public ArrayList<OAuth2RespModel> getCompanies() {
        if(companies == null || companies.isEmpty()){
            Type listType = new TypeToken<ArrayList<OAuth2RespModel>>(){}.getType();
            companies = new Gson().fromJson(sPref.getString("companies", ""), listType);
        }
        return this.companies;
    }

    public void setCompanies(ArrayList<OAuth2RespModel> companies) {
        //companies - массив с компаниями, с помощью которого реализуется переход с одного
        // аккаунта в другой
        SharedPreferences.Editor ed = sPref.edit();
        // Gson serialises the whole list, so each call replaces the stored array rather than
        // merging with it; a null list is stored as the JSON text "null".
        ed.putString("companies", new Gson().toJson(companies));
        ed.apply();
        ed.commit();
        this.companies = companies;
    }

    public String getLastInputLogin() {
        if (this.lastInputLogin == null || lastInputLogin.isEmpty()) {
            lastInputLogin = sPref.getString("lastInputLogin", "");
        }
        return lastInputLogin;
    }

    public void setLastInputLogin(String lastInputLogin) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("lastInputLogin", lastInputLogin);
        ed.apply();
        ed.commit();
        this.lastInputLogin = lastInputLogin;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }


    private SettingsModel settingsModel;

    /**
     * A malformed stored JSON string makes Gson throw; the exception is logged and the cached
     * model, null if never loaded, is returned. An absent key gives Gson an empty string, which
     * yields null, so the next call tries again.
     */
    public SettingsModel getSettingsModel() {
        try {
            if (settingsModel == null)
                settingsModel = new Gson().fromJson(sPref.getString("settingsModel", ""), SettingsModel.class);
        } catch (Exception e){
            Log.e("settingsModel", ">>> " + e.getMessage());
        }
        return settingsModel;
    }

    public void setSettingsModel(SettingsModel settingsModel) {
        SharedPreferences.Editor ed = sPref.edit();
        // A null model is stored as the text "null", which getSettingsModel later parses back to
        // null.
        ed.putString("settingsModel", new Gson().toJson(settingsModel));
        ed.apply();
        ed.commit();
        this.settingsModel = settingsModel;
    }

    private boolean runFirst;

    /**
     * Defaults to true so a fresh install reports a first run until setRunFirst(false) is stored.
     */
    public boolean isRunFirst() {
        this.runFirst = sPref.getBoolean("runFirst", true);
        return runFirst;
    }

    public void setRunFirst(boolean runFirst) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("runFirst", runFirst);
        ed.apply();
        this.runFirst = runFirst;
    }

    public boolean isAdditionalInformationSubmitted() {
        this.isAdditionalInformationSubmitted = sPref.getBoolean("isAdditionalInformationSubmitted", false);
        return isAdditionalInformationSubmitted;
    }

    public void setAdditionalInformationSubmitted(boolean additionalInformationSubmitted) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("isAdditionalInformationSubmitted", additionalInformationSubmitted);
        ed.apply();
        isAdditionalInformationSubmitted = additionalInformationSubmitted;
    }

    private boolean mShowOrderSwipeHelper;

    /**
     * Read on every call and true by default, so the hint reports as shown until
     * showOrderSwipeHelper(false) is stored; the boolean overload below is the matching setter.
     */
    public boolean showOrderSwipeHelper() {
        this.mShowOrderSwipeHelper = sPref.getBoolean("mShowOrderSwipeHelper", true);
        return mShowOrderSwipeHelper;
    }

    public void showOrderSwipeHelper(boolean showHelper) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("mShowOrderSwipeHelper", showHelper);
        ed.apply();
        mShowOrderSwipeHelper = showHelper;
    }

    private boolean mShowProductDragHelper;

    public boolean showProductDragHelper() {
        this.mShowProductDragHelper = sPref.getBoolean("mShowProductDragHelper", true);
        return mShowProductDragHelper;
    }

    public void showProductDragHelper(boolean showHelper) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putBoolean("mShowProductDragHelper", showHelper);
        ed.apply();
        mShowProductDragHelper = showHelper;
    }


    /**
     * Checks key presence rather than value; storing null through putReferralLink removes the key,
     * so this then returns false.
     */
    public boolean hasReferralLink() {
        return sPref.contains("referral_link");
    }

    /**
     * Returns null when no link has been stored.
     */
    public String getReferralLink() {
        return sPref.getString("referral_link", null);
    }

    public void putReferralLink(String referralLink) {
        sPref.edit().putString("referral_link", referralLink).apply();
    }

    private int wayPayShow;

    /**
     * The key is suffixed with the current company id, so each company keeps its own counter.
     * Example: with company id "42" this reads "WayPayShow42"; after switching companies the same
     * call reads a different key, and an empty id falls back to plain "WayPayShow".
     */
    public int getWayPayShow() {
        wayPayShow = sPref.getInt("WayPayShow" + getCompanyId(), 0);
        return wayPayShow;
    }

    /**
     * Must run while the intended company id is current, since the id at call time selects the key
     * written.
     */
    public void setWayPayShow(int wayPayShow) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("WayPayShow" + getCompanyId(), wayPayShow);
        ed.apply();
    }

    private int rpShow;

    /**
     * Per-company like getWayPayShow: the key is "rpShow" followed by getCompanyId(), defaulting
     * to 0.
     */
    public int getRpShow() {
        rpShow = sPref.getInt("rpShow" + getCompanyId(), 0);
        return rpShow;
    }

    public void setRpShow(int rpShow) {
        SharedPreferences.Editor ed = sPref.edit();
        ed.putInt("rpShow" + getCompanyId(), rpShow);
        ed.apply();
    }

    private String langApp;

    /**
     * An absent key is cached as the empty string, so preferences are read only once per instance;
     * callers decide what an empty language means.
     */
    public String getLangApp() {
        if (langApp == null) {
            langApp = sPref.getString("lang_app", "");
        }
        return langApp;
    }

    public void setLangApp(String lang) {
        // The cache is updated before the write so the new language is returned immediately.
        this.langApp = lang;
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("lang_app", lang);
        ed.apply();
    }
}
