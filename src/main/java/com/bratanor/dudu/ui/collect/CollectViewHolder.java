/*
 * Shows one collected item as a square image with a title, opens the item on tap, and offers a
 * delete menu on long press. Deletion is optimistic: the row is removed through
 * OnItemChangedListener before the uncollect request is sent, and it is put back at its old index
 * if the request fails. setListContent must run before either gesture, because both read the
 * content stored in the binding. The adapter sets the listener on each bind.
 */
package com.bratanor.dudu.ui.collect;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.api.ApiFactory;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.base.ui.ListCommodityViewHolder;
import com.bratanor.dudu.bean.ListContent;
import com.bratanor.dudu.databinding.ViewholderCollectBinding;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;
import com.bratanor.uilib.util.ToastManager;

public class CollectViewHolder extends BaseViewHolder {
    final String[] items = {"删除"};
    /**
     * 160 dp converted to pixels for the app's display; imageWidth reuses it, so images load as
     * 160 dp squares.
     */
    protected int height = CommonUtil.dip2px(MainApplication.instance(), 160);
    private int imageWidth = height;
    private CollectPresenter.OnItemChangedListener onItemChangedListener;
    private StatisticRefer mRefer;

    private ViewholderCollectBinding binding;

    public CollectViewHolder(Context context, ViewGroup parent, StatisticRefer refer) {
        super(context, parent, R.layout.viewholder_collect);
        // Cloned so that setIndex and setDisplay in setListContent change only this holder's copy,
        // not the adapter's shared refer.
        mRefer = refer.clone();
        binding = DataBindingUtil.bind(itemView);
        View.OnLongClickListener longClickListener = view -> {
            AlertDialog.Builder listDialog = new AlertDialog.Builder(view.getContext());
            listDialog.setItems(items, (dialogInterface, i) -> {
                // Index 0 is the only entry in items, the delete option.
                if (i == 0) {
                    // Read before the removal so a failed request can reinsert the same item at the
                    // same index, whatever row this holder shows by then.
                    int pos = getLayoutPosition();
                    ListContent content = binding.getContent();
                    // Remove the item right away and put it back if the request fails
                    if (onItemChangedListener != null) {
                        onItemChangedListener.remove(pos);
                    }
                    // On success only a toast is shown, because the row was already removed.
                    ApiFactory.instance().unCollect(content.getId()).subscribe(stringResult -> {
                        ToastManager.showToast("删除成功");
                    }, throwable -> {
                        ToastManager.showToast("删除收藏失败");
                        if (onItemChangedListener != null && content != null) {
                            onItemChangedListener.insert(pos, content);
                        }
                    });
                }
            });
            listDialog.show();
            return true;
        };
        binding.getRoot().setOnClickListener(v -> ListCommodityViewHolder.clickContent(getContext(), binding.getContent(), mRefer));
        itemView.setOnLongClickListener(longClickListener);
    }

    public void setListContent(ListContent listContent, int position) {
        setListContent(listContent, position, null);
    }
    public void setListContent(ListContent listContent, int position, String display) {
        // A null or empty display keeps whatever display the refer already had.
        if (!TextUtils.isEmpty(display)) {
            mRefer.setDisplay(display);
        }
        // The index is the adapter position, so the refer passed on tap carries the row's
        // position.
        mRefer.setIndex(position);
        binding.setContent(listContent);
        binding.imageView.setImageUrl(listContent.getImage(), imageWidth, imageWidth);
        binding.titleTv.setText(listContent.getTitle());
    }

    public void setOnItemChangedListener(CollectPresenter.OnItemChangedListener changedListener) {
        onItemChangedListener = changedListener;
    }
}
