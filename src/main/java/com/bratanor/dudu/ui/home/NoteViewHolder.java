/*
 * Header row that shows a note title and text through data binding, with an optional background
 * resource.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.databinding.ViewholderNoteBinding;

public class NoteViewHolder extends BaseViewHolder {
    private ViewholderNoteBinding binding;

    public NoteViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_note);

        binding = DataBindingUtil.bind(itemView);
    }

    public void setNote(String note) {
        binding.setText(note);
    }

    public void setTitle(String title) {
        binding.setTitle(title);
    }

    /**
     * res is a resource id for the row's root background; passing 0 removes the background.
     */
    public void setBackground(int res) {
        binding.getRoot().setBackgroundResource(res);
    }
}
