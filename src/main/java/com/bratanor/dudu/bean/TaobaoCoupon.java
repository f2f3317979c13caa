/*
 * Holds the data of one coupon offer. Only the title is set by the shown constructor, and no
 * setters exist, so every other field keeps its default unless something outside this class fills
 * it. Prices, rates, times and URLs are kept as raw strings; only counts, volume, user_type and
 * category are ints.
 */
package com.bratanor.dudu.bean;

public class TaobaoCoupon{
    private int volume;
    private String nick;
    private String shop_title;
    private int user_type;
    private String item_description;
    /**
     * A String, not a number, so any arithmetic needs parsing first.
     */
    private String zk_final_price;
    private String coupon_end_time;
    private String commission_rate;
    private String coupon_info;
    private String item_url;
    private int coupon_total_count;
    private String coupon_click_url;
    private String coupon_start_time;
    private String title;
    private String pict_url;
    private int coupon_remain_count;
    private int category;

    /**
     * Sets only the title; the other strings stay null and the ints 0.
     */
    public TaobaoCoupon(String title) {
        this.title = title;
    }

    public String getShop_title() {
        return shop_title;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getTitle() {
        return title;
    }

    public String getNick() {
        return nick;
    }

    public int getVolume() {
        return volume;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getItem_url() {
        return item_url;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Nothing here checks this against coupon_total_count.
     */
    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public String getItem_description() {
        return item_description;
    }
}
