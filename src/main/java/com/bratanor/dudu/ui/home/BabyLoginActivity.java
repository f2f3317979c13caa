/*
 * Login screen that takes a phone number and uploads it. After a short delay it moves to
 * HomeActivity whether the upload succeeds or fails; only a success stores the "is_login" flag.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.ui.BaseActivity;
import com.bratanor.uilib.LiteLocalStorageManager;
import com.bratanor.uilib.services.statistic.StatWrapper;
import com.bratanor.uilib.util.ToastManager;

public class BabyLoginActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, BabyLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_baby_login;
    }


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        View view = findViewById(R.id.login_tv);
        view.setOnClickListener(v -> {
            EditText editText = this.findViewById(R.id.phone_et);
            String phone = editText.getText().toString();
            // Only the length is checked. An 11-character entry proceeds, while an empty or
            // 10-character entry shows the error toast.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                showProgressDialog("正在登录中...");
                StatWrapper.eventTrackBabyLogin(phone);
                // The success and error callbacks both end in showWechat, so the progress dialog
                // shown above is always dismissed there.
                ApiFactory.instance().uploadPhone(phone).subscribe(r -> {
                    showWechat(true);
                }, throwable -> {
                    showWechat(false);
                });
            } else {
                ToastManager.showToast("请输入正确的手机号");
            }
        });
    }

    /**
     * Despite its name, this opens HomeActivity; success only controls whether "is_login" is
     * written to local storage.
     */
    private void showWechat(boolean success) {
        if (success) {
            LiteLocalStorageManager.instance().putBoolean("is_login", true);
        }
        View view = findViewById(R.id.login_tv);
        // After 1500 ms on the login view's handler, this dismisses the progress dialog, opens
        // home and finishes, so back does not return to this screen.
        view.postDelayed(() -> {
            dismissProgressDialog();
            HomeActivity.start(BabyLoginActivity.this);
            finish();
        }, 1500);
    }
}
