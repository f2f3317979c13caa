/*
 * Abstract RecyclerView adapter base whose holders are BaseViewHolder. Its two nested holder
 * classes only pass their arguments to the listmodule holders of the same names, so adapters can
 * reach the shared empty-page and bottom-item rows through this class.
 */
package com.peltara.listmodule.adapter;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;

/**
 * 列表Adapter基类
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * 空页面ViewHolder
     */
    public static class DefaultEmptyPageViewHolder extends com.peltara.listmodule.viewholder.DefaultEmptyPageViewHolder {

        public DefaultEmptyPageViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }

        /**
         * Passes the empty text, drawable resource and hint text on unchanged; the two-argument
         * form above leaves them to the parent class.
         */
        public DefaultEmptyPageViewHolder(Context context, ViewGroup parent, String emptyText, @DrawableRes int drawableId, String hintText) {
            super(context, parent, emptyText, drawableId, hintText);
        }
    }

    /**
     * 加载底部布局
     */
    public static class DefaultBottomItemViewHolder extends com.peltara.listmodule.viewholder.DefaultBottomItemViewHolder {

        /**
         * Takes only the context and parent and adds nothing of its own.
         */
        public DefaultBottomItemViewHolder(Context context, ViewGroup parent) {
            super(context, parent);
        }
    }
}
