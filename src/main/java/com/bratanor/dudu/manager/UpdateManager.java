/*
 * Decides whether to show an update prompt, and downloads the new APK through the system
 * DownloadManager. showUpdateDialog tries the non-cancelable forced dialog first and, only if that
 * one is not shown, the optional dialog limited to once per day; it then reports the outcome to
 * HomeDialogManager's listener. A download stores its id and destination path in the application
 * preferences, where getApkDownloadId and getApkDownloadFilePath read them back. Version
 * thresholds come from configService and the installed version code from deviceService.
 */
package com.bratanor.dudu.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.uilib.bean.Version;
import com.bratanor.uilib.util.DateUtil;

import java.io.File;

public class UpdateManager {

    public static void showUpdateDialog(Context context, HomeDialogManager.OnDialogShowListener onDialogShowListener) {
        // The || short-circuits: when the forced dialog shows, the optional check never runs, so
        // at most one dialog appears.
        onDialogShowListener.show(showForceUpdateDialog(context) || showVersionUpdateDialog(context, false));
    }

    /**
     * everytime bypasses the daily limit. With false, the dialog appears only when
     * DateUtil.getDate() differs from the day stored under pref_update_day.
     */
    public static boolean showVersionUpdateDialog(Context context, boolean everytime) {
        if (MainApplication.instance().configService().version() == null) {
            return false;
        }
        // Only a strictly higher remote version prompts; for example, remote 12 against installed
        // 12 returns false.
        if (MainApplication.instance().configService().version().getVersion() > MainApplication.instance().deviceService().versionCode()) {
            int days = DateUtil.getDate();
            if (everytime || days != MainApplication.instance().preferences().getInt("pref_update_day", 0)) {
                Version version = MainApplication.instance().configService().version();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.has_new_version))
                        .setMessage(version.getIntroduction())
                        .setCancelable(true)
                        .setPositiveButton(context.getString(R.string.soon_update), (dialog, which) -> {
                            downloadApk(context, version.getUrl());
                            dialog.cancel();
                        }).setNegativeButton(context.getString(R.string.later_again), (dialog, which) -> dialog.dismiss()).show();
                // The day is stored as soon as the dialog shows, whichever button is pressed
                // later, so a second call on the same day returns false.
                MainApplication.instance().preferences().edit().putInt("pref_update_day", days).apply();
                return true;
            }
        }
        return false;
    }

    public static boolean showForceUpdateDialog(Context context) {
        // The dialog is forced only when the installed version code is below minVersion; an equal
        // code counts as supported.
        if (MainApplication.instance().configService().minVersion() <= MainApplication.instance().deviceService().versionCode()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false)
                .setTitle(context.getString(R.string.has_new_version))
                .setMessage("哎呀，你的app版本太低\n已经不支持辣，赶快去升级吧～")
                .setPositiveButton("马上升级", null)
                .setNegativeButton("关闭App", (dialog, which) -> killCurrentProcess())
                .show()
                // Set on the button itself, so the forced dialog stays up after the tap.
                .getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                    UpdateManager.downloadApk(context, MainApplication.instance().configService().version().getUrl());
                });
        return true;
    }

    public static void downloadApk(Context context, String downloadUrl) {
        // Reads the enabled state of the system downloads provider. Any of the three disabled
        // states means DownloadManager cannot be used, so the update_via_market message is shown
        // instead.
        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        boolean canDownload = true;
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
            canDownload = false;
        }
        if (!canDownload) {
            Toast.makeText(context, context.getString(R.string.update_via_market), Toast.LENGTH_SHORT).show();
            return;
        }
        // Any exception while building or enqueuing the request ends in the same message as a
        // disabled provider.
        try {
            // Fallback name used when no remote version is known; otherwise version 12, for
            // example, gives dudu-12.apk.
            String fileName = "dudubaihuo.apk";
            if (MainApplication.instance().configService().version() != null) {
                fileName = String.format("dudu-%s.apk", MainApplication.instance().configService().version().getVersion());
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            File downloadFile = getDownloadApkDir(context, fileName);
            request.setDestinationUri(Uri.fromFile(downloadFile));
            request.setTitle(context.getString(R.string.app_name));
            request.setDescription(context.getString(R.string.really_download));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Keeps the file out of the system Downloads list, while a notification still appears
            // on completion.
            request.setVisibleInDownloadsUi(false);
            long downloadId = MainApplication.instance().downloadManager().enqueue(request);
            UpdateManager.storeApkDownloadId(downloadId);
            UpdateManager.storeApkDownloadFilePath(downloadFile.toString());
            Toast.makeText(context, "正在后台下载～", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.update_via_market), Toast.LENGTH_SHORT).show();
        }
    }

    private static File getDownloadApkDir(Context context, String uniqueName) {
        String downloadPath;
        // Uses the app-specific external downloads directory when storage is mounted or not
        // removable, and internal storage otherwise.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
        } else {
            downloadPath = context.getFilesDir().getPath();
        }
        return new File(downloadPath + File.separator + uniqueName);
    }

    private static void killCurrentProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    public static void storeApkDownloadId(final long id) {
        MainApplication.instance().preferences()
                .edit()
                .putLong("apk_download_id", id)
                .apply();
    }

    public static long getApkDownloadId() {
        // Returns 0 when no id has been stored.
        return MainApplication.instance().preferences()
                .getLong("apk_download_id", 0L);
    }

    public static void storeApkDownloadFilePath(final String filePath) {
        MainApplication.instance().preferences()
                .edit()
                .putString("apk_download_file_path", filePath)
                .apply();
    }

    public static String getApkDownloadFilePath() {
        // Returns null when no path has been stored.
        return MainApplication.instance().preferences()
                .getString("apk_download_file_path", null);
    }
}
