package com.bratanor.dudu.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class PriceUtils {
    /**
     * At most two decimals, without trailing zeros: 5.0 gives "5", 5.50 gives "5.5".
     */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }
}
