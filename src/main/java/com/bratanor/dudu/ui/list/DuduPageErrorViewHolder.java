/*
 * Shows a page-level error row in a list and turns taps on its retry text into a reload request.
 * The public constructor inflates the layout and wires the click, and setRetry supplies the
 * listener that onClick passes the tap to.
 */
package com.bratanor.dudu.ui.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.peltara.listmodule.lisener.ReLoadListListener;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.databinding.ListViewholderPageErrorBinding;

public class DuduPageErrorViewHolder extends BaseViewHolder<ListViewholderPageErrorBinding>
        implements View.OnClickListener{

    private DuduPageErrorViewHolder(View itemView) {
        super(itemView);
    }

    public DuduPageErrorViewHolder(Context context, ViewGroup parent){
        super(context,parent,R.layout.list_viewholder_page_error);
        binding=DataBindingUtil.bind(itemView);
        binding.retryTv.setOnClickListener(this);

    }
    private ReLoadListListener reLoadListListener;
    /**
     * Until this is called the retry tap does nothing, because onClick skips a null listener.
     */
    public void setRetry(ReLoadListListener retryable){
        reLoadListListener = retryable;
    }

    @Override
    public void onClick(View v) {
        if (reLoadListListener != null) {
            reLoadListListener.reLoadList();
        }
    }
}
