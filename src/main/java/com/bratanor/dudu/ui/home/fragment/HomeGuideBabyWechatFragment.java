/*
 * Shows a full-screen overlay on top of the activity content that offers the contact WeChat id
 * from the app config. The copy button puts that id on the clipboard and closes the overlay; the
 * close button only closes it. The static entry point tells the listener a dialog is showing, then
 * commits a back-stack transaction whose tag and entry name are both the class simple name.
 * detachSelf later pops that same name, so the two must stay in step.
 */
package com.bratanor.dudu.ui.home.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.databinding.HomeGuideBabyWechatLayoutBinding;
import com.bratanor.dudu.manager.HomeDialogManager;
import com.bratanor.uilib.util.ToastManager;

@SuppressWarnings("WeakerAccess")
public class HomeGuideBabyWechatFragment extends Fragment {

    private HomeGuideBabyWechatLayoutBinding binding;


    /**
     * The listener is told true before the transaction is committed. commitAllowingStateLoss lets
     * the commit go ahead even after the host has saved its state, but the overlay may then not be
     * restored.
     */
    public static void showWechatGuide(Context context, FragmentManager fm, HomeDialogManager.OnDialogShowListener onDialogShowListener) {
        onDialogShowListener.show(true);
        HomeGuideBabyWechatFragment fragment = new HomeGuideBabyWechatFragment();
        fm.beginTransaction().replace(android.R.id.content, fragment, fragment.getTagText()).addToBackStack(fragment.getTagText()).commitAllowingStateLoss();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_guide_baby_wechat_layout, container, false);

        binding.copyTv.setOnClickListener(view -> {
            String content = MainApplication.instance().configService().config().getContactWechat();
            // Copying fails only for null or empty content, so on failure the overlay stays open
            // for a manual retry.
            if (copyToClipboardNoToast(getContext(), content)) {
                ToastManager.showToast("复制成功，快去微信添加好友吧～");
                detachSelf();
            } else {
                ToastManager.showToast("复制失败，手动去微信添加好友吧～");
            }
        });
        binding.close.setOnClickListener(view -> detachSelf());
        return binding.getRoot();
    }


    private void detachSelf() {
        try {
            // POP_BACK_STACK_INCLUSIVE also removes the named entry itself, not just the entries
            // above it. Any exception, such as one from a null manager after detach, is swallowed,
            // so a late click does nothing.
            getFragmentManager().popBackStack(getTagText(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception ignore) {
        }
    }

    /**
     * The content is trimmed before copying, so " abc " is copied as "abc". A whitespace-only
     * string is not empty to TextUtils, so it passes the check and an empty string is copied.
     */
    public static boolean copyToClipboardNoToast(Context context, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content.trim());
        cmb.setPrimaryClip(clipData);
        return true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public String getTagText() {
        return getClass().getSimpleName();
    }

}
