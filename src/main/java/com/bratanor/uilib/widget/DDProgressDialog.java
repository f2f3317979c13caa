/*
 * Shows one frameless progress dialog with a text label, found again by a tag equal to the class
 * name. showSelf creates a dialog only when no fragment carries that tag, and disMissSelf uses the
 * same tag to find and close it. setText stores the text in a field and in the arguments. onCreate
 * restores the field from the arguments, and onViewCreated writes it into the label.
 */
package com.bratanor.uilib.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratanor.uilib.databinding.ProgressDialogLayoutBinding;

public class DDProgressDialog extends DialogFragment {
    public static void showSelf(FragmentManager fragmentManager, String text) {
        // While a dialog with this tag is found, the call does nothing, so the first text stays
        // and dialogs never stack.
        if (fragmentManager.findFragmentByTag(DDProgressDialog.class.getName()) == null) {
            DDProgressDialog ddProgressDialog = new DDProgressDialog();
            // Text is kept in the arguments too, so a recreated dialog shows it again; it must be
            // set before show.
            ddProgressDialog.setText(text);
            ddProgressDialog.show(fragmentManager, DDProgressDialog.class.getName());
        }
    }

    public static void disMissSelf(FragmentManager fragmentManager) {
        DDProgressDialog ddProgressDialog = (DDProgressDialog) fragmentManager.findFragmentByTag(DDProgressDialog.class.getName());
        if (ddProgressDialog != null) {
            // The state-loss variant lets dismissal run even after the host has saved its state,
            // where plain dismiss would throw.
            ddProgressDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme, and no frame means the inflated layout supplies the
        // whole look.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    ProgressDialogLayoutBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ProgressDialogLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is assigned in onCreateView, which runs first. A null text leaves the label
        // empty.
        binding.loadingTv.setText(text);
    }

    private String text;

    public void setText(String text) {
        this.text = text;
        // Each call builds a new bundle, so any other arguments set earlier are dropped.
        Bundle arguments = new Bundle();
        arguments.putString("text", text);
        setArguments(arguments);
    }
}
