/*
 * Footer holder for the list's bottom item. It hands the bottom-item layout to the base holder and
 * then binds itemView with data binding.
 */
package com.peltara.listmodule.viewholder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.peltara.listmodule.R;
import com.peltara.listmodule.databinding.ViewholderListBottomItemBinding;

/**
 * 加载底部布局
 */
public class DefaultBottomItemViewHolder extends BaseViewHolder<ViewholderListBottomItemBinding> {

    public DefaultBottomItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_list_bottom_item);
        // Binding can only happen after super(), because it needs itemView to exist.
        binding = DataBindingUtil.bind(itemView);
    }

}
