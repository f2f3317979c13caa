/*
 * Builds and fires Intents for navigation: host names and Uris become ACTION_VIEW intents on the
 * app's own scheme, URL strings are parsed into view intents that carry a StatisticRefer extra,
 * and image links are matched against openable URLs before launching or prompting an update. The
 * host, Uri and Class launch helpers all pass through startActivity(Context, Intent), where a
 * failed launch shows a toast instead of crashing. It also unwraps a Context to its Activity and
 * swaps a fragment into a container.
 */
package com.bratanor.dudu.utils;

import static com.bratanor.dudu.utils.Constants.APP_SCHEME;
import static com.bratanor.dudu.utils.Constants.APP_SCHEME_YOUXUAN;
import static com.bratanor.dudu.utils.ExtraConstants.REFER;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;

import com.google.common.base.Preconditions;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.manager.UpdateManager;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.services.statistic.OnTabStatisticEventListener;
import com.bratanor.uilib.util.CommonUtil;
import com.bratanor.uilib.util.ToastManager;

public class ActivityUtils {
    @Nullable
    public static Activity getActivityFromContext(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivityFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static Intent generateAppIntent(String appHost) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(APP_SCHEME).authority(appHost);
        Uri uri = builder.build();
        return generateAppIntent(uri);
    }

    public static Intent generateAppIntent(Uri uri) {
        // A Uri on any other scheme is replaced by one holding only the app scheme, so its
        // authority, path and query are not carried over.
        if (!APP_SCHEME.equals(uri.getScheme())) {
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(APP_SCHEME);
            uri = builder.build();
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static void startActivity(Context context, String host) {
        startActivity(context, generateAppIntent(host));
    }

    public static void startActivity(Context context, Uri uri) {
        startActivity(context, generateAppIntent(uri));
    }
    public static void startActivity(Context context, Intent intent) {
        // Any exception from the launch, such as ActivityNotFoundException, is caught and reported
        // with a toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastManager.showToast("无法启动activity");
        }
    }

    public static void startActivity(Context context, Class<?> tClass) {
        Intent intent = new Intent(context, tClass);
        startActivity(context, intent);
    }

    public static void startUrlActivity(Context context, String url, StatisticRefer refer) {
        try {
            url = url.replace(APP_SCHEME_YOUXUAN, APP_SCHEME);
            Intent commodityIntent = new Intent(Intent.ACTION_VIEW, CommonUtil.parseUrl(url));
            commodityIntent.putExtra(REFER, refer);
            context.startActivity(commodityIntent);
        } catch (Exception e) {
            ToastManager.showToast("打开页面失败啦~");
        }
    }

    public static void startImageLinkActivity(Context context, ImageLink link, int position, @Nullable OnTabStatisticEventListener listener) {
        // The single url is the default; a non-null urls array replaces it entirely.
        String[] urls = new String[]{link.getUrl()};
        if (link.getUrls() != null) {
            urls = link.getUrls();
        }
        // CommonUtil.hitUrls picks among the candidates: its first value decides whether to
        // launch, and its second is the URL that gets opened.
        Pair<Boolean, String> hitResult = CommonUtil.hitUrls(context, urls);
        if (hitResult.first) {
            Intent commodityIntent = new Intent(Intent.ACTION_VIEW, CommonUtil.parseUrl(hitResult.second));
            if (listener != null) {
                StatisticRefer refer = listener.onEvent(String.valueOf(link.getId()), hitResult.second, position);
                // The index is set after onEvent returns, so it always equals position whatever
                // the listener stored.
                refer.setIndex(position);
                commodityIntent.putExtra(REFER, refer);
            }
            context.startActivity(commodityIntent);
        } else if (!UpdateManager.showVersionUpdateDialog(context, true)) {
            ToastManager.showToast("当前版本不支持， 去应用市场下载新版本吧~");
        }
    }

    public static void replaceFragmentInActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, int frameId) {
        // Null arguments fail here with a NullPointerException before any transaction is started.
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        // commit schedules the replacement rather than applying it immediately.
        transaction.commit();
    }
}
