/*
 * Frame layout that, when built in code, inflates loading_item into itself as its child.
 */
package com.peltara.listmodule.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.peltara.listmodule.R;

/**
 * 加载下一页的列表项
 */
public class LoadingItemView extends FrameLayout {

    public LoadingItemView(Context context) {
        super(context);
        // attachToRoot true adds the inflated layout under this view.
        LayoutInflater.from(context).inflate(R.layout.loading_item, this, true);
    }
}
