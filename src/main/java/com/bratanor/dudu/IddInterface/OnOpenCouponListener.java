/*
 * Callback that receives the Commodity whose coupon is to be opened.
 */
package com.bratanor.dudu.IddInterface;

import com.bratanor.dudu.bean.Commodity;

public interface OnOpenCouponListener {
 void onOpenCoupon(Commodity commodity);
}
