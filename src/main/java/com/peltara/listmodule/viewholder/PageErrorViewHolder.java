/*
 * Error-page holder with a retry action. The constructor binds the error layout and registers the
 * holder as the retry view's click listener. Clicks go to the ReLoadListListener set through
 * setRetry.
 */
package com.peltara.listmodule.viewholder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.peltara.listmodule.R;
import com.peltara.listmodule.databinding.ViewholderPageErrorBinding;
import com.peltara.listmodule.lisener.ReLoadListListener;

/**
 * 出现错误的页面
 */
public class PageErrorViewHolder extends BaseViewHolder<ViewholderPageErrorBinding> implements View.OnClickListener {

    private ReLoadListListener reLoadListListener;


    private PageErrorViewHolder(View itemView) {
        super(itemView);
    }

    public PageErrorViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_page_error);
        binding = DataBindingUtil.bind(itemView);
        binding.retryTv.setOnClickListener(this);
    }


    /**
     * Replaces any earlier listener. Passing null turns retry clicks off.
     */
    public void setRetry(ReLoadListListener retryCallback) {
        this.reLoadListListener = retryCallback;
    }

    @Override
    public void onClick(View v) {
        // A click before setRetry has been called does nothing.
        if (reLoadListListener != null)
            reLoadListListener.reLoadList();
    }
}
