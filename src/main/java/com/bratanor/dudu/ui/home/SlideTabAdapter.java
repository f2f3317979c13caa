/*
 * Feeds the drawer's grid. Position 0 is a header whose button closes the drawer, and each later
 * position shows one tab from the array. Tapping a tab records a tab_click statistic, opens
 * HomeTabActivity for that tab with a derived refer id, then closes the drawer through the shared
 * ToggleListener. The listener and the StatisticRefer are handed to every view holder, so clicks
 * read the refer's id at the moment they happen.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.peltara.listmodule.adapter.RecyclerViewAdapter;
import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.Tab;
import com.bratanor.dudu.databinding.ViewHolderSlideHeaderBinding;
import com.bratanor.dudu.databinding.ViewHolderSlidetabBinding;
import com.bratanor.dudu.service.statistic.HomeTabClickEvent;
import com.bratanor.uilib.bean.StatisticRefer;
import com.bratanor.uilib.util.CommonUtil;

public class SlideTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Reuses the list module's constants, so SlideGridLayoutManager's span lookup, which compares
     * against HEADER_TYPE, sees the same value.
     */
    public static final int HEADER_TYPE = RecyclerViewAdapter.HEADER_TYPE;
    public static final int ITEM_ID = RecyclerViewAdapter.ITEM_ID;
    private Tab[] tabs;
    private ToggleListener toggleListener;
    private StatisticRefer mRefer;

    public SlideTabAdapter(Tab[] tabs, ToggleListener toggleListener, StatisticRefer mRefer) {
        this.tabs = tabs;
        this.toggleListener = toggleListener;
        this.mRefer = mRefer;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER_TYPE : ITEM_ID;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case HEADER_TYPE:
                holder = new SliderHeaderViewHolder(parent.getContext(), parent);
                break;
            default:
                holder = new SlideTabViewHolder(parent.getContext(), parent, toggleListener, mRefer);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof SliderHeaderViewHolder) {
            ((SliderHeaderViewHolder) holder).setToggleListener(toggleListener);
        } else {
            // Positions are shifted by one for the header: with 5 tabs there are 6 items, and
            // position 3 binds tabs[2]. A null entry is skipped, so a recycled holder keeps
            // showing its previous tab.
            Tab tab = tabs[position - 1];
            if (tab != null)
                ((SlideTabViewHolder) holder).setTab(tab);
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty array still shows the header.
        return tabs.length + 1;
    }

    static class SliderHeaderViewHolder extends BaseViewHolder {
        private ViewHolderSlideHeaderBinding binding;

        SliderHeaderViewHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.view_holder_slide_header);
            binding = DataBindingUtil.bind(itemView);
        }

        void setToggleListener(ToggleListener toggleListener) {
            if (toggleListener != null) {
                // The click closes the drawer only if it is open. With a null listener, no click
                // handler is set at all.
                binding.packUp.setOnClickListener((v) -> {
                    if (toggleListener.isDrawOpen())
                        toggleListener.closeDraw();
                });
            }
        }
    }

    static class SlideTabViewHolder extends BaseViewHolder {
        private ViewHolderSlidetabBinding binding;
        private ToggleListener mToggleListener;
        private StatisticRefer mRefer;

        SlideTabViewHolder(Context context, ViewGroup parent, ToggleListener toggleListener, StatisticRefer refer) {
            super(context, parent, R.layout.view_holder_slidetab);
            binding = DataBindingUtil.bind(itemView);
            mToggleListener = toggleListener;
            mRefer = refer;
            // Installed once per holder. It reads the tab from the binding at click time, so it
            // follows whatever setTab bound last.
            binding.getRoot().setOnClickListener((v) -> {
                Tab tab = binding.getTab();
                // The derived id is the createItemId result for the current refer id, followed by
                // "tab_" and the tab id. It is both reported in the event and passed as the new
                // activity's refer id, while the event also carries the original refer id and the
                // tab id.
                String referId = CommonUtil.createItemId(mRefer.getReferId()) + "tab_" + tab.getId();
                MainApplication.instance().statisticService()
                        .trackBusinessEvent("tab_click",
                                HomeTabClickEvent.of("baby://tab?id=" + tab.getId(),
                                        referId,
                                        mRefer.getReferId(),
                                        tab.getId()));
                HomeTabActivity.start(v.getContext(),
                        binding.getTab().getId(),
                        new StatisticRefer.Builder(mRefer).referId(referId).build());
                if (mToggleListener != null && mToggleListener.isDrawOpen())
                    mToggleListener.closeDraw();
            });
        }

        void setTab(Tab tab) {
            if (tab != null)
                binding.setTab(tab);
        }
    }
}
