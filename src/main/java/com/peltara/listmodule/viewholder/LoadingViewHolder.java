/*
 * Holder for the next-page loading row; it only wraps the given view.
 */
package com.peltara.listmodule.viewholder;

import android.view.View;

/**
 * 加载下一页ViewHolder
 */
public class LoadingViewHolder extends BaseViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
