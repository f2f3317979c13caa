/*
 * Header row for a column page. It binds its layout with data binding and sizes the cover view to
 * the full screen width, with a banner height that ScreenUtils derives from that width. setColumn
 * hands a Column to the binding for display.
 */
package com.bratanor.dudu.ui.column;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Column;
import com.bratanor.dudu.databinding.ViewholderColumnHeaderBinding;
import com.bratanor.uilib.util.ScreenUtils;

public class ColumnHeaderViewHolder extends BaseViewHolder {


    private ViewholderColumnHeaderBinding binding;

    public ColumnHeaderViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_column_header);
        binding = DataBindingUtil.bind(itemView);
        ViewGroup.LayoutParams layoutParams = binding.cover.getLayoutParams();
        // The size is fixed when the holder is built, so a later change of screen width leaves the
        // cover as it was.
        layoutParams.width = MainApplication.instance().getDisplayMetrics().widthPixels;
        layoutParams.height = ScreenUtils.getBannerHeight(layoutParams.width);
        binding.cover.setLayoutParams(layoutParams);
    }


    public void setColumn(Column column) {
        binding.setColumn(column);
    }

}
