/*
 * Holds one record of string values, each with a plain getter and setter that do no validation,
 * parsing or conversion. Values named as counts, prices, rates, times and URLs are all strings, so
 * callers parse or check them themselves.
 */
package com.milarex.app.bean;

/**
 * Only the default constructor exists, so every field is null until its setter is called.
 */
public class ConvertBean {
    /**
     * Field names use underscores, and each accessor keeps the same form (getSeller_id), so
     * bean-property mapping sees names like seller_id.
     */
    private String seller_id;
    private String volume;
    /**
     * URL fields such as this one are stored as given, with no check that the text is a valid
     * link.
     */
    private String coupon_click_url;
    /**
     * Counts are strings; using them in arithmetic needs parsing, which fails on empty or
     * non-numeric text.
     */
    private String coupon_total_count;
    private String coupon_info;
    /**
     * Kept as text, so any percentage or decimal format is left to the code that reads it.
     */
    private String commission_rate;
    private String item_url;
    private String nick;
    private String pict_url;
    private String user_type;
    private String tbk_pwd;
    /**
     * No date or time format is enforced on this or coupon_start_time.
     */
    private String coupon_end_time;
    private String title;
    private String cat_name;
    private String category_id;
    /**
     * Both this and reserve_price are text; comparing them as numbers needs parsing first.
     */
    private String zk_final_price;
    private String coupon_type;
    private String cat_leaf_name;
    private String sclick_url;
    private String num_iid;
    private String coupon_start_time;
    private String reserve_price;
    private String coupon_short_url;
    private String coupon_remain_count;
    /**
     * Getters return the stored reference as is, null if never set.
     */
    public String getCat_leaf_name() {
        return this.cat_leaf_name;
    }

    public String getCat_name() {
        return this.cat_name;
    }

    public String getCategory_id() {
        return this.category_id;
    }

    public String getCommission_rate() {
        return this.commission_rate;
    }

    public String getCoupon_click_url() {
        return this.coupon_click_url;
    }

    public String getCoupon_end_time() {
        return this.coupon_end_time;
    }

    public String getCoupon_info() {
        return this.coupon_info;
    }

    public String getCoupon_remain_count() {
        return this.coupon_remain_count;
    }

    public String getCoupon_short_url() {
        return this.coupon_short_url;
    }

    public String getCoupon_start_time() {
        return this.coupon_start_time;
    }

    public String getCoupon_total_count() {
        return this.coupon_total_count;
    }

    public String getCoupon_type() {
        return this.coupon_type;
    }

    public String getItem_url() {
        return this.item_url;
    }

    public String getNick() {
        return this.nick;
    }

    public String getNum_iid() {
        return this.num_iid;
    }

    public String getPict_url() {
        return this.pict_url;
    }

    public String getReserve_price() {
        return this.reserve_price;
    }

    public String getSclick_url() {
        return this.sclick_url;
    }

    public String getSeller_id() {
        return this.seller_id;
    }

    public String getTbk_pwd() {
        return this.tbk_pwd;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUser_type() {
        return this.user_type;
    }

    public String getVolume() {
        return this.volume;
    }

    public String getZk_final_price() {
        return this.zk_final_price;
    }

    /**
     * Setters store the argument unchanged, including null or empty strings, and replace any
     * earlier value.
     */
    public void setCat_leaf_name(String cat_leaf_name) {
        this.cat_leaf_name = cat_leaf_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_short_url(String coupon_short_url) {
        this.coupon_short_url = coupon_short_url;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSclick_url(String sclick_url) {
        this.sclick_url = sclick_url;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setTbk_pwd(String tbk_pwd) {
        this.tbk_pwd = tbk_pwd;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

}
