/*
 * Loading-page holder with no state or behaviour of its own. It shows a layout supplied by the
 * caller, the default loading layout, or an existing view.
 */
package com.peltara.listmodule.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.peltara.listmodule.R;

/**
 * 界面加载ViewHolder
 */
public class PageLoadingViewHolder extends BaseViewHolder {


    public PageLoadingViewHolder(Context context, ViewGroup parent, @LayoutRes int pageLoadingId) {
        super(context, parent, pageLoadingId);
    }

    public PageLoadingViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_page_loading);
    }

    public PageLoadingViewHolder(View itemView) {
        super(itemView);
    }



}
