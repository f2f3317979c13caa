/*
 * Formats prices and hint texts as SpannableStrings, using RelativeSizeSpan to shrink parts of the
 * text.
 */
package com.bratanor.dudu.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

public class TextUtil {
    public static SpannableString getSpanPrice(double price) {
        return getSpanPrice(price, 0.45f, 0.6f);
    }

    /**
     * For example, 12.5 gives "¥12.5", with "¥" scaled by symbolSize and ".5" by decimalSize. 12.0
     * gives "¥12" after the trailing .0 is cut, so only the symbol is scaled.
     */
    public static SpannableString getSpanPrice(double price, float symbolSize, float decimalSize) {
        String strPrice = "¥" + String.valueOf(price);
        if (strPrice.endsWith(".0")) {
            strPrice = strPrice.substring(0, strPrice.indexOf(".0"));
        }
        SpannableString spanPrice = new SpannableString(strPrice);
        spanPrice.setSpan(
                new RelativeSizeSpan(symbolSize),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (strPrice.indexOf('.') >= 0) {
            spanPrice.setSpan(
                    new RelativeSizeSpan(decimalSize),
                    strPrice.indexOf('.'),
                    strPrice.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanPrice;
    }

    public static SpannableString getHintText(boolean hasCoupon) {
        // Both texts are seven characters long, so the span from index 0 to 4 shrinks the first
        // four characters to 75%.
        SpannableString spanTitle = new SpannableString(hasCoupon? "正在进入领券页": "正在进入购买页");
        spanTitle.setSpan(
                new RelativeSizeSpan(0.75f),
                0,
                4,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return spanTitle;
    }
}
