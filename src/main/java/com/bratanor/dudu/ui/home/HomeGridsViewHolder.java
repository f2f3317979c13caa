/*
 * Header row with two side-by-side images, each sized from the screen width; tapping one opens its
 * ImageLink through ActivityUtils. The adapter sets the ImageLink array and a statistics listener,
 * and both are read when a click happens.
 */
package com.bratanor.dudu.ui.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.peltara.listmodule.viewholder.BaseViewHolder;
import com.bratanor.dudu.R;
import com.bratanor.dudu.base.application.MainApplication;
import com.bratanor.dudu.bean.ImageLink;
import com.bratanor.dudu.databinding.ViewholderHomeGridBinding;
import com.bratanor.dudu.utils.ActivityUtils;
import com.bratanor.uilib.services.statistic.OnTabStatisticEventListener;
import com.bratanor.uilib.util.CommonUtil;

public class HomeGridsViewHolder extends BaseViewHolder {

    private ViewholderHomeGridBinding binding;

    /**
     * Computed once at class load: the screen width minus a 40 dp margin, halved. Example: a 1080
     * px screen with a 120 px margin gives (1080 - 120) / 2 = 480 px.
     */
    private static int imageWidth = (MainApplication.instance().getDisplayMetrics().widthPixels -  CommonUtil.dip2px(MainApplication.instance(),40)) / 2;
    private OnTabStatisticEventListener onTabStatisticEventListener;

    public HomeGridsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.viewholder_home_grid);

        binding = DataBindingUtil.bind(itemView);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.grid1.getLayoutParams();
        layoutParams.width = imageWidth;
        // Each image keeps a 2:1 width-to-height ratio, so a 480 px width gives a 240 px height.
        layoutParams.height = imageWidth / 2;
        binding.grid1.setLayoutParams(layoutParams);

        layoutParams = (LinearLayout.LayoutParams) binding.grid2.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth / 2;
        binding.grid2.setLayoutParams(layoutParams);

        // Grids are read at click time. grid1 uses index 0 and reports position 1; grid2 uses
        // index 1 and reports position 2.
        binding.grid1.setOnClickListener(v -> {
            ActivityUtils.startImageLinkActivity(getContext(), binding.getGrids()[0],1 ,onTabStatisticEventListener);
        });

        binding.grid2.setOnClickListener(v -> {
            ActivityUtils.startImageLinkActivity(getContext(), binding.getGrids()[1], 2,onTabStatisticEventListener);
        });
    }

    public void setGrids(ImageLink[] grids){
        binding.setGrids(grids);
    }

    public void setOnTabStatisticEventListener(OnTabStatisticEventListener onTabStatisticEventListener){
        this.onTabStatisticEventListener = onTabStatisticEventListener;
    }
}
