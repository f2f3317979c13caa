/*
 * Formats dates into fixed text patterns through shared SimpleDateFormat instances set to the
 * Chinese locale, and counts whole local days since 1 January 1970. Each format method hands its
 * Date to the matching static formatter; the long overload wraps its millis in a Date first.
 */
package com.bratanor.uilib.util;

import android.support.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 24 × 60 × 60 × 1000 milliseconds in one day.
     */
    private static final int MILL_ONE_DAY = 86400000;

    public static final SimpleDateFormat yyyy_MM_dd_format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Hyphens also separate the time fields, so 14:05:09 prints as 14-05-09.
     */
    public static final SimpleDateFormat yyyy_MM_dd_HH_mm_ss_format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.CHINA);

    public static final SimpleDateFormat HH_mm_format = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public static final SimpleDateFormat MM_dd_format = new SimpleDateFormat("MM-dd", Locale.CHINA);

    public static final SimpleDateFormat MM_dd_HH_mm_format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /**
     * Two colons come before the milliseconds, e.g. 14:05:09::123.
     */
    public static final SimpleDateFormat HH_mm_ss_SSS_format = new SimpleDateFormat("HH:mm:ss::SSS", Locale.CHINA);

    /**
     * 距离1970.1.1 0点 的天数
     */
    public static int getDate() {
        // Counting starts at 0 on 1 January 1970; on 3 January the gap is 172,800,000 / 86,400,000
        // = 2.
        Calendar cal = Calendar.getInstance();
        // This is midnight in the default time zone, not the UTC epoch. MILLISECOND keeps its
        // current value here and in now, and the rounding below absorbs that sub-second
        // difference.
        cal.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar now = Calendar.getInstance();
        // Moves now back to today's local midnight.
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        // Both are local midnights, so the gap is whole days give or take a daylight saving hour;
        // rounding takes the nearest whole day.
        return (int) Math.round((double) (now.getTimeInMillis() - cal.getTimeInMillis()) / MILL_ONE_DAY);
    }

    public static String yyyy_MM_dd_format(@NonNull Date date) {
        return yyyy_MM_dd_format.format(date);
    }

    public static String MM_dd_format(@NonNull Date date) {
        return MM_dd_format.format(date);
    }

    public static String yyyy_MM_dd_hh_mm_ss_format(@NonNull Date date) {
        return yyyy_MM_dd_HH_mm_ss_format.format(date);
    }

    public static String yyyy_MM_dd_hh_mm_ss_format(@NonNull long time) {
        return yyyy_MM_dd_hh_mm_ss_format(new Date(time));
    }

    public static String HH_mm_format(@NonNull Date date) {
        return HH_mm_format.format(date);
    }

    public static String MM_dd_HH_mm_format(@NonNull Date date) {
        return MM_dd_HH_mm_format.format(date);
    }

    public static String HH_mm_ss_SSS_format(@NonNull Date date) {
        return HH_mm_ss_SSS_format.format(date);
    }

}
