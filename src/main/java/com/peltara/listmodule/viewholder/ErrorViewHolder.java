/*
 * List item shown when the next page fails to load: a tap anywhere on it calls the retry listener
 * given through setRetry.
 */
package com.peltara.listmodule.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peltara.listmodule.R;
import com.peltara.listmodule.lisener.ReLoadListListener;

/**
 * 下一页加载失败的列表项
 */
public class ErrorViewHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Null until setRetry; a later call replaces it.
     */
    private ReLoadListListener reLoadListListener;

    public ErrorViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    /**
     * The root of loading_error_view is the TextView that shows the message.
     */
    public static ErrorViewHolder create(Context context) {
        // A null parent means the root's layout_ attributes are not applied; the root must be a
        // TextView for setRetry's cast.
        return new ErrorViewHolder(LayoutInflater.from(context).inflate(R.layout.loading_error_view, null, false));
    }

    public void setRetry(String errorMsg, ReLoadListListener retryCallback) {
        // Null or empty text keeps the layout's own text.
        if (!TextUtils.isEmpty(errorMsg)) {
            ((TextView) itemView).setText(errorMsg);
        }
        // A null callback is accepted and turns taps into no-ops.
        this.reLoadListListener = retryCallback;
    }

    @Override
    public void onClick(View v) {
        // Taps before setRetry, or after a null callback, do nothing.
        if (reLoadListListener != null)
            reLoadListListener.reLoadList();
    }
}
