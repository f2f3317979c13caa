/*
 * Callback that PageErrorViewHolder calls when its retry view is clicked.
 */
package com.peltara.listmodule.lisener;

/**
 * 页面控件监听
 */
public interface ReLoadListListener {

    void reLoadList();
}
