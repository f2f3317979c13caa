/*
 * Keeps developer debug settings in a private SharedPreferences file and writes API response
 * bodies to timestamped files under external storage. Subclasses supply only the default API base
 * URL. The switched domain, request delay, fail-half flag, activation flag and proxy are all read
 * from or written to that same preferences file. Log writing runs on an AsyncTask, so the caller's
 * thread does no file I/O.
 */
package com.peltara.servicemodule.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.peltara.servicemodule.debug.lisener.IDebugService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class BaseDebugService implements IDebugService{
    private static final String SHARED_PREFERENCES_FILE = "debug_panel";

    /**
     * Pattern for log file names; a write at 14:03:07.045 gives a name ending in _14_03_07_045.
     */
    private static final SimpleDateFormat yyyy_MM_dd_HH_mm_ss_SSS_format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.CHINA);

    protected abstract String getBaseUrl();
    /**
     * Cached base URL; it is null until first read or set, so apiBaseUrl falls back to preferences
     * and then to getBaseUrl.
     */
    private String apiHost;
    private SharedPreferences preferences;

    public BaseDebugService(Context context) {
        preferences = context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    @Override
    public String apiBaseUrl() {
        // An empty cached value also triggers a reload, so a stored switched domain takes priority
        // over the subclass default.
        if (TextUtils.isEmpty(apiHost)) {
            apiHost = preferences.getString("switch_domain", getBaseUrl());
        }
        return apiHost;
    }

    @Override
    public void setApiBaseUrl(String to){
        this.apiHost = to;
        // apply writes asynchronously, so setting the field first makes the new URL visible to
        // apiBaseUrl at once.
        preferences.edit().putString("switch_domain", to).apply();
    }
    @Override
    public long delay() {
        return preferences.getLong("delay", 0L);
    }

    @Override
    public void setDelay(long delay) {
        preferences.edit().putLong("delay", delay).apply();
    }

    @Override
    public boolean failHalf() {
        return preferences.getBoolean("fail_half", false);
    }

    @Override
    public boolean isActivated() {
        return preferences.getBoolean("debug_activated", false);
    }

    @Override
    public void setActivated(boolean activated) {
        preferences.edit().putBoolean("debug_activated",activated).apply();
    }

    @Override
    public File apiLogFolder(Context context) {
        // Same root folder that createApiLogFile builds per-host subfolders under.
        return new File(context.getApplicationContext().getExternalFilesDir(null), "apilog");
    }

    @Override
    public void saveApiLog(Context context,final String url, final String body) {
        // Empty or null bodies produce no file and no task.
        if (!TextUtils.isEmpty(body)) {
            // The task holds the application context so it does not retain the caller's context,
            // such as an activity.
            final Context appContext = context.getApplicationContext();
            AsyncTask task = new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    FileOutputStream fos = null;
                    try {
                        File file = createApiLogFile(appContext,url);
                        fos = new FileOutputStream(file);
                        fos.write(body.getBytes());
                        fos.close();
                    } catch (Exception e) {
                        // logging is best effort; failures are ignored
                    } finally {
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                    return null;
                }
            };
            task.execute();
        }
    }

    /**
     * Mirrors the URL as a directory tree: a URL with host h and path /v1/user yields
     * apilog/h/v1/user/<timestamp>.
     */
    private File createApiLogFile(Context context,final String url) {
        Uri uri = Uri.parse(url);
        File dir = new File(new File(context.getExternalFilesDir(null), "apilog"), uri.getHost());
        List<String> paths = uri.getPathSegments();
        for (int i = 0; i < paths.size(); i++) {
            dir = new File(dir, paths.get(i));
        }

        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }

        // Two logs for the same path within one millisecond get the same name, and the later write
        // overwrites the earlier file.
        String fileName = String.format("%s", yyyy_MM_dd_HH_mm_ss_SSS_format.format(new Date()));
        File file = new File(dir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    @Override
    public Pair<String, Integer> proxy() {
        // Returns null unless both a non-empty host and a nonzero port are stored.
        String host = preferences.getString("proxy_host", "");
        int port = preferences.getInt("proxy_port", 0);
        if (TextUtils.isEmpty(host) || port == 0) {
            return null;
        } else {
            return Pair.create(host, port);
        }
    }

    @Override
    public void setProxy(String host, int port) {
        // An empty host or a port of zero or below clears both keys, which makes proxy return
        // null.
        if (TextUtils.isEmpty(host) || port <= 0) {
            preferences.edit().remove("proxy_host").remove("proxy_port").apply();
        } else {
            preferences.edit().putString("proxy_host", host).putInt("proxy_port", port).apply();
        }
    }
}
