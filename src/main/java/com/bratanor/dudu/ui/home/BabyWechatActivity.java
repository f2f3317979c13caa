/*
 * Screen whose copy button puts the contact WeChat ID from the app config onto the clipboard and
 * reports success or failure with a toast.
 */
package com.bratanor.dudu.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.BaseActivity;
import com.bratanor.uilib.util.ToastManager;

public class BabyWechatActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, BabyWechatActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_baby_wechat;
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        View view = findViewById(R.id.copy_tv);
        view.setOnClickListener(v -> {
            // The ID is read at click time, so a config refreshed after the screen opened is used.
            String wechat = MainApplication.instance().configService().config().getContactWechat();
            // A false result means the ID was empty or null and nothing was copied.
            boolean ok = copyToClipboardNoToast(this, wechat);

            if (ok) {
                ToastManager.showToast("复制成功，快去微信添加好友吧～");
            } else {
                ToastManager.showToast("复制失败，手动去微信添加好友吧～");
            }
        });
    }

    /**
     * Returns true only after setting the clip; null or empty content leaves the clipboard
     * untouched and returns false. The text is trimmed, and the clip label is null.
     */
    public static boolean copyToClipboardNoToast(Context context, String content) {
        boolean ok = false;
        if (!TextUtils.isEmpty(content)) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, content.trim());
            cmb.setPrimaryClip(clip);
            ok = true;
        }
        return ok;
    }
}
