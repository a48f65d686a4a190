/*
 * Stand-in for firebase-config's FirebaseRemoteConfig (firebase-config is not served by Maven
 * Central, and its server can't be had). A fetch asks the stub server for the values (one GET on
 * firebaseremoteconfig.googleapis.com, off the main thread; every fetch asks, the interval is not
 * kept) and fails when no server answers; activate puts the fetched values in force over the
 * defaults the app ships (setDefaultsAsync with R.xml.remote_config_defaults). Only the members
 * the app calls. See README, "Stub server".
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Map<String, String> defaults = new HashMap<>();
    /** The values in force over the defaults: the last fetch's, once activated. */
    private final Map<String, String> active = new HashMap<>();
    /** The last fetch's values, until activate puts them in force. */
    private Map<String, String> fetched;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored here. In the real client they set the fetch timeout and the
        // minimum fetch interval; here nothing changes how fetch behaves.
        return Tasks.forResult(null);
    }

    /** Reads a defaults file: {@code <defaultsMap><entry><key/><value/></entry>...}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = context().getResources().getXml(resourceId)) {
            Map<String, String> read = new HashMap<>();
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
            synchronized (defaults) {
                defaults.putAll(read);
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The server answers {@code {"entries": {key: value, ...}}}. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        Thread thread = new Thread(() -> {
            try {
                String project = FirebaseApp.getInstance().getOptions().getProjectId();
                Request request = new Request.Builder()
                        .url("https://firebaseremoteconfig.googleapis.com/v1/projects/" + project + "/namespaces/firebase:fetch").build();
                JSONObject entries;
                try (Response response = HTTP.newCall(request).execute()) {
                    if (!response.isSuccessful()) throw new IOException("remote config fetch: HTTP " + response.code());
                    entries = new JSONObject(response.body().string()).getJSONObject("entries");
                }
                Map<String, String> read = new HashMap<>();
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    read.put(key, entries.getString(key));
                }
                synchronized (defaults) {
                    fetched = read;
                }
                done.setResult(null);
            } catch (Exception e) {
                done.setException(e);
            }
        }, "remote-config-fetch");
        thread.setDaemon(true);
        thread.start();
        return done.getTask();
    }

    /** True when a fetch's values were put in force, false when there was none since the last. */
    public Task<Boolean> activate() {
        synchronized (defaults) {
            if (fetched == null) return Tasks.forResult(false);
            active.clear();
            active.putAll(fetched);
            fetched = null;
            return Tasks.forResult(true);
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getString(key).toLowerCase(Locale.ROOT);
        // True only for true, 1, yes and on, in any case. The real client also takes t and y as
        // true.
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    /** The application's context: from FirebaseApp when it was set up, else the running application. */
    private static Context context() throws ReflectiveOperationException {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        }
    }
}
