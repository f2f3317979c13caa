package com.bratanor.uilib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;

import com.bratanor.uilib.UiLibApplication;
import com.bratanor.uilib.bean.StatisticRefer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared static helpers.
 */
public class CommonUtil {

    private static final String SCHEME_YOUXUAN = "youxuan";

    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Prefix for the id of an item under this refer, e.g. "home_tab_3" gives "home_tab_3_", to
     * which callers append "banner_2".
     */
    public static String createItemId(String referId) {
        return TextUtils.isEmpty(referId) ? "" : referId + "_";
    }

    public static String getReferExceptId(String referId) {
        return createItemId(referId);
    }

    /**
     * The int extra, else the same-named query parameter of the intent's link; 0 when neither
     * gives a number.
     */
    public static int getIntentExtraInt(Intent intent, String key) {
        if (intent.hasExtra(key)) {
            return intent.getIntExtra(key, 0);
        }
        try {
            return Integer.parseInt(getQueryParameter(intent, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The long extra, else the same-named query parameter of the intent's link; 0 when neither
     * gives a number.
     */
    public static long getIntentExtraLong(Intent intent, String key) {
        if (intent.hasExtra(key)) {
            return intent.getLongExtra(key, 0);
        }
        try {
            return Long.parseLong(getQueryParameter(intent, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The string extra, else the same-named query parameter of the intent's link.
     */
    public static String getIntentExtraString(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value != null ? value : getQueryParameter(intent, key);
    }

    static String getQueryParameter(Intent intent, String key) {
        Uri data = intent.getData();
        return data != null ? data.getQueryParameter(key) : null;
    }

    /**
     * The "refer" extra, or null when the intent has none.
     */
    public static StatisticRefer getRefer(Intent intent) {
        return intent.getParcelableExtra(LibConstants.REFER);
    }

    /**
     * Symbol and decimals smaller than the whole part; whole prices drop ".0", e.g. "¥12".
     */
    public static SpannableString getSpanPrice(double price) {
        String strPrice = "¥" + price;
        if (strPrice.endsWith(".0")) {
            strPrice = strPrice.substring(0, strPrice.length() - 2);
        }
        SpannableString spanPrice = new SpannableString(strPrice);
        spanPrice.setSpan(new RelativeSizeSpan(0.45f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (strPrice.indexOf('.') >= 0) {
            spanPrice.setSpan(new RelativeSizeSpan(0.6f), strPrice.indexOf('.'), strPrice.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanPrice;
    }

    /**
     * The amount in a coupon text such as "10元券"; 0 when the text is empty or has no number.
     */
    public static double getCouponPrice(String couponValue) {
        if (TextUtils.isEmpty(couponValue)) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(couponValue);
        return matcher.find() ? Double.parseDouble(matcher.group()) : 0;
    }

    /**
     * The Uri to view for a link; the youxuan scheme is read as the app's own.
     */
    public static Uri parseUrl(String url) {
        Uri uri = Uri.parse(url);
        if (SCHEME_YOUXUAN.equals(uri.getScheme())) {
            uri = uri.buildUpon().scheme(UiLibApplication.instance().deviceService().appScheme()).build();
        }
        return uri;
    }

    /**
     * (true, url) for the first link that an activity of this app opens, else (false, null).
     */
    public static Pair<Boolean, String> hitUrls(Context context, String[] urls) {
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, parseUrl(url));
                intent.setPackage(context.getPackageName());
                if (!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                    return Pair.create(true, url);
                }
            }
        }
        return Pair.create(false, null);
    }

    /**
     * Null when no process with this pid is known.
     */
    public static String getProcessNameByPID(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
