/*
 * Groups stateless static helpers used across the screens. The price helpers all read text through
 * one pattern, PRICE, which splits off a leading number and keeps the rest, so parsing and both
 * formatters agree on what counts as a number. The keyboard helpers and ShowDialog return without
 * effect for a null activity. The account and role helpers read and write the shared AppStatus
 * singleton, so switchAccount changes what later company and role reads return.
 */
package com.zenrotia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenrotia.BuildConfig;
import com.zenrotia.application.AppStatus;
import com.zenrotia.data.model.auth.OAuth2RespModel;
import com.zenrotia.data.model.network.orders.CartItemModel;
import com.zenrotia.data.model.network.orders.GoodsWholeSalePrices;
import com.zenrotia.domain.service.fcm.FBRemoteConfig;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens: number parsing and formatting, the keyboard, dialogs, the
 * signed-in company and its role.
 */
public class Utils {

    /**
     * A leading number (digits, spaces inside it, one ',' or '.' decimal separator) and the rest of
     * the text, such as a currency.
     */
    private static final Pattern PRICE = Pattern.compile("^\\s*([-+]?\\d(?:[\\d\\s\\u00A0]*\\d)?)(?:[.,](\\d+))?(.*)$");

    /**
     * The leading number of the text: "12,5" and "12.5" both give 12.5, a price such as "1 500 грн"
     * gives 1500; null, empty or unreadable text gives 0.
     */
    public static float getFloatFromString(String value) {
        if (value == null) return 0f;
        Matcher m = PRICE.matcher(value);
        // Text that does not open with a number, such as "грн 10", fails to match and gives 0.
        if (!m.matches()) return 0f;
        // Inner spaces are stripped and the parts joined with '.', so Float.parseFloat sees a
        // plain decimal: "1 500,75 грн" becomes "1500.75".
        return Float.parseFloat(m.group(1).replaceAll("[\\s\\u00A0]", "") + (m.group(2) != null ? "." + m.group(2) : ""));
    }

    /**
     * At most two decimals, none when the value is whole: 3.0 gives "3", 2.456 gives "2.46".
     */
    public static String getStringFromFloat(double value) {
        // Locale.US fixes the separator to '.' whatever the device language. There is no grouping,
        // so 12500.5 gives "12500.5". Rounding is DecimalFormat's default, half-even.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String getStringFromFloat(float value) {
        // Going through Float.toString gives the double the float's shortest decimal form, so 0.1f
        // is formatted as 0.1 rather than 0.10000000149011612.
        return getStringFromFloat(Double.parseDouble(Float.toString(value)));
    }

    /**
     * An order's totals (one a line) with two decimals and what follows the number: "1250.5 грн"
     * gives "1250.50 грн" (the decimal separator is the default locale's). Text without a leading
     * number is returned as it is.
     */
    public static String formatPriceTotals(List<String> values) {
        // A null or empty list gives "0", as does each blank line, through formatPriceTotal.
        if (values == null || values.isEmpty()) return "0";
        StringBuilder totals = new StringBuilder();
        for (String value : values) {
            // A newline goes only between entries, never after the last: ["7 грн", "5"] gives
            // "7.00 грн" and "5.00" on two lines, with '.' as the locale's separator.
            if (totals.length() > 0) totals.append('\n');
            totals.append(formatPriceTotal(value));
        }
        return totals.toString();
    }

    private static String formatPriceTotal(String value) {
        if (value == null || value.trim().isEmpty()) return "0";
        Matcher m = PRICE.matcher(value);
        if (!m.matches()) return value;
        String number = m.group(1).replaceAll("[\\s\\u00A0]", "") + (m.group(2) != null ? "." + m.group(2) : "");
        // Group 3 is appended unchanged, so the currency keeps its leading space. The thousands
        // spaces were stripped, so "2 000 грн" gives "2000.00 грн".
        return String.format("%.2f", Double.parseDouble(number)) + m.group(3);
    }

    /**
     * A price with its thousands separated by spaces: "12500.5 грн" gives "12 500.5 грн". Text
     * without a leading number is returned as it is.
     */
    public static String formatingValue(String value) {
        if (value == null) return "";
        Matcher m = PRICE.matcher(value);
        if (!m.matches()) return value;
        String digits = m.group(1).replaceAll("[\\s\\u00A0]", "");
        // The sign is held apart so it is not counted as a digit when grouping: "-1500" gives "-1
        // 500".
        String sign = digits.startsWith("-") || digits.startsWith("+") ? digits.substring(0, 1) : "";
        digits = digits.substring(sign.length());
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before each digit that has a multiple of three digits from it to the
            // end. For "12500", which has length 5, only i = 2 qualifies, giving "12 500".
            if (i > 0 && (digits.length() - i) % 3 == 0) grouped.append(' ');
            grouped.append(digits.charAt(i));
        }
        // The decimals are not grouped and are rejoined with '.', so "12500,5" gives "12 500.5".
        // Existing spaces were stripped first, so "1 2500" regroups to "12 500".
        return sign + grouped + (m.group(2) != null ? "." + m.group(2) : "") + m.group(3);
    }

    /**
     * The word form for a count: one for 1, 21, 31…; few for 2-4, 22-24…; many for 0, 5-20, 25-30…
     */
    public static String Decline(int count, String one, String few, String many) {
        // Only the last two digits decide, and the sign is dropped: 112 and -112 both give n = 12.
        int n = Math.abs(count) % 100;
        int n1 = n % 10;
        // 11 to 19 are settled before the last-digit rules, so 12 takes many though it ends in 2,
        // and 11 takes many though it ends in 1.
        if (n > 10 && n < 20) return many;
        if (n1 > 1 && n1 < 5) return few;
        // 101 gives n1 = 1, so it takes one; 105 gives n1 = 5 and falls through to many.
        if (n1 == 1) return one;
        return many;
    }

    /**
     * The unit price of a cart line for this quantity: the wholesale price with the largest
     * minimum that the quantity reaches, else the line's price.
     */
    public static double getSum(double quantity, CartItemModel item) {
        // Example: a price of 100 with tiers (min 10, 90) and (min 50, 80). A quantity of 60
        // reaches both and takes 80, a quantity of 20 takes 90, and a quantity of 5 keeps 100.
        double price = item.getPrice();
        double reached = 0;
        for (GoodsWholeSalePrices wholesale : item.getWholesale_prices()) {
            // The >= test against reached makes the result independent of tier order, except that
            // of two tiers with the same minimum the later one wins. A tier with minimum 0 applies
            // to any quantity of 0 or more.
            if (quantity >= wholesale.getMin_order_quantity() && wholesale.getMin_order_quantity() >= reached) {
                reached = wholesale.getMin_order_quantity();
                price = wholesale.getPrice();
            }
        }
        return price;
    }

    public static void hideKeyBoard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window's token, so the keyboard
        // is hidden anyway.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyBoard(Activity activity, EditText editText) {
        if (activity == null || editText == null) return;
        // Focus comes first because showSoftInput acts on the view that has input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Card payments through RalteNia are on for this company (remote config evo_pay_json).
     */
    public static boolean isRalteNia() {
        return FBRemoteConfig.isEvo_pay();
    }

    /**
     * Whether the signed-in user's role is one of these role names.
     */
    public static boolean isUserRoleContains(ArrayList<String> roles) {
        String role = AppStatus.getInstance().getUserRole();
        // A missing role or a null list gives false. The match is exact String equality, case
        // included.
        return role != null && roles != null && roles.contains(role);
    }

    /**
     * Makes the stored company with this id the signed-in one: its token, id and name. An id that
     * no stored company has changes nothing.
     */
    public static void switchAccount(String companyId) {
        if (companyId == null) return;
        AppStatus status = AppStatus.getInstance();
        ArrayList<OAuth2RespModel> companies = status.getCompanies();
        // No stored companies also leaves the signed-in company unchanged.
        if (companies == null) return;
        for (OAuth2RespModel company : companies) {
            // The first stored company whose id equals the given one wins. Its token, id and name
            // are set together, so the three describe the same company.
            if (companyId.equals(company.getCompany_id())) {
                status.setToken(company.getAccessToken());
                status.setCompanyId(company.getCompany_id());
                status.setCompanyName(company.getCompany_name());
                return;
            }
        }
    }

    public static ProgressDialog createProgressDialog(Activity activity, int gravity, boolean indeterminate, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        // When the dialog has no window, it keeps its default position.
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(gravity);
        return dialog;
    }

    public static String getDeviceInfo() {
        // Three lines: the maker and model, the Android release with its SDK level, and this
        // build's version name with its code.
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")"
                + "\nApp: " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")";
    }

    /**
     * A message with an OK button; with finishActivity the activity closes after it.
     */
    public static void ShowDialog(String message, Activity activity, boolean finishActivity) {
        // A finishing or missing activity gets no dialog and so no finish call.
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    if (finishActivity) activity.finish();
                })
                .show();
    }

    public static void ShowDialogSignIn(String message, Activity activity) {
        // Shows the same dialog, and the activity stays open.
        ShowDialog(message, activity, false);
    }

    /**
     * Opens this app's page in the store, for an update.
     */
    public static void goToB2B(Context context) {
        openStore(context, context.getPackageName());
    }

    /**
     * Opens the buyers' app, or its page in the store when it is not installed.
     */
    public static void goToB2C(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(BuildConfig.B2C_NAME);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and that case sends the user to the store page.
        if (launch != null) activity.startActivity(launch);
        else openStore(activity, BuildConfig.B2C_NAME);
    }

    private static void openStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Starting an activity from a non-Activity context needs a new task, or the platform
        // refuses the start.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            context.startActivity(intent);
        }
    }
}
