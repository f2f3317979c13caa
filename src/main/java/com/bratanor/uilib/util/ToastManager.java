package com.bratanor.uilib.util;

import android.os.Looper;
import android.widget.Toast;

import com.bratanor.uilib.UiLibApplication;

/**
 * Short toasts on the application context. Calls from other threads are posted to the main
 * thread.
 */
public class ToastManager {

    public static void showToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(UiLibApplication.instance(), text, Toast.LENGTH_SHORT).show();
        } else {
            UiLibApplication.instance().mainLooperHandler().post(() -> showToast(text));
        }
    }
}
