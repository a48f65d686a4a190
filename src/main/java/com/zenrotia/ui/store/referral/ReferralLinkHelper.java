/*
 * Builds referral links for a company id in three layers. The first is an invite URL carrying the
 * Base64-encoded id. The second is a long dynamic link that wraps that URL with app package ids
 * and a fallback. The third is a short link obtained by POSTing the long link to the Firebase
 * Dynamic Links shortLinks endpoint. Each layer calls the one before it, so changing the invite
 * URL format changes both other links, and the short-link call does blocking network I/O that
 * Android forbids on the main thread.
 */
package com.zenrotia.ui.store.referral;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralLinkHelper {
    private static final String ANDROID_PACKAGE = "com.example.b2c";
    private static final String IOS_PACKAGE = "com.example.app.b2c";

    public String createCompanyReferralLink(String companyId) {
        // getBytes uses the platform default charset; Base64.DEFAULT ends output with a newline,
        // which the replace removes. For id "42", encodeToString gives "NDI=\n" and the path
        // segment becomes "NDI=".
        String encodedCompanyId = Base64.encodeToString(companyId.getBytes(), Base64.DEFAULT).replace("\n", "");
        String b2cInviteUrl = "https://shop.example/b2c-invite/" + encodedCompanyId;
        return b2cInviteUrl;
    }

    public String createLongDynamicLink(String companyId) throws UnsupportedEncodingException {
        String b2cInviteUrl = createCompanyReferralLink(companyId);
        // Percent-encoded once so the whole invite URL fits in a single query value; it is reused
        // both as the referrer value and as the link parameter.
        String encodedB2CInviteUrl = URLEncoder.encode(b2cInviteUrl, "UTF-8");
        String promUrl = "https://shop.example?referrer=" + encodedB2CInviteUrl;
        // The fallback already contains the once-encoded invite URL and is encoded again, so the
        // invite URL ends up double-encoded inside dfl.
        String fallbackUrl = URLEncoder.encode(promUrl, "UTF-8");

        // In the Dynamic Links query, apn and ibi carry the Android and iOS package ids, link the
        // deep link, and dfl the desktop fallback.
        String longLink = "https://links.example/?apn=" + ANDROID_PACKAGE
                        + "&ibi=" + IOS_PACKAGE
                        + "&link=" + encodedB2CInviteUrl
                        + "&dfl=" + fallbackUrl;
        return longLink;
    }

    public String createShortDynamicLink(String companyId) throws IOException, JSONException {
        JSONObject longDynamicLinkObj = new JSONObject();
        // The request body is a JSON object with one field, longDynamicLink, holding the full long
        // link.
        longDynamicLinkObj.put("longDynamicLink", createLongDynamicLink(companyId));

        URL url = new URL("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        InputStream inputStream;
        Scanner scanner;
        String jsonResponse = "";
        try {
            connection.setRequestProperty("Content-Type", "application/json");
            // Both limits are 15000 ms, so a stalled connect or a stalled read each fails with an
            // IOException after 15 seconds.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);

            OutputStream os = new BufferedOutputStream(connection.getOutputStream());
            os.write(longDynamicLinkObj.toString().getBytes());
            os.close();

            // getResponseCode sends the request and reads the status; only 200 counts as success,
            // so any other code, including other 2xx codes, ends in an IOException naming it.
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(connection.getErrorStream());
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // stream as one token.
                scanner = new Scanner(inputStream).useDelimiter("\\A");
                // The error body is read and discarded
                if (scanner.hasNext()) {
                    scanner.next();
                }

                inputStream.close();

                throw new IOException("Http Code: " + responseCode);
            }

            inputStream = new BufferedInputStream(connection.getInputStream());
            scanner = new Scanner(inputStream).useDelimiter("\\A");
            // The break makes this run at most once; an empty body leaves jsonResponse empty, and
            // the JSON parse below then throws JSONException.
            while (scanner.hasNext()) {
                jsonResponse = scanner.next();

                break;
            }
            inputStream.close();

            JSONObject objReportData = new JSONObject(jsonResponse);
            // getString throws JSONException if the response has no shortLink field.
            String shortLink = objReportData.getString("shortLink");
            return shortLink;
        } finally {
            // Runs on success and on every exception, including the IOException thrown for a
            // non-200 status.
            connection.disconnect();
        }
    }
}
