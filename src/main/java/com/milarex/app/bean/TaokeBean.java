/*
 * Carries one Taoke product record for fastjson binding: ids, titles, prices, sales, pictures,
 * coupon data and recommendation text, each exposed through a plain getter and setter. Prices and
 * coupon amounts are floats while the discount rate is a double, and no value is validated or
 * derived here. The shop name field accepts any of three JSON keys through fastjson's
 * alternateNames, so payloads that name the shop differently still fill the same property.
 */
package com.milarex.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * <p>
 * 类名称：TaokeBean
 * </p>
 * <p>
 * 类描述：淘客商品数据bean
 * </p>
 *
 */
public class TaokeBean {
    /**
     * 商品ID
     */
    private String goods_id;
    /**
     * 标题
     */
    private String title;
    /**
     * 小编标题
     */
    private String dtitle;
    /**
     * 商品原价
     */
    private float original_price;
    /**
     * 商品实际价格
     */
    private float actual_price;
    /**
     * 店铺名称，兼容多个字段名
     */
    @JSONField(alternateNames = {"shopName", "shop_title", "nick"})
    private String shopName;
    /**
     * 折扣率
     */
    private double discounts;
    /**
     * 月销量
     */
    private int month_sales;
    /**
     * 商品缩略图
     */
    private String main_pic;
    /**
     * 店铺类型
     */
    private int shop_type;
    /**
     * 优惠券金额
     */
    private float coupon_price;
    /**
     * 优惠券条件说明
     */
    private String coupon_conditions;
    /**
     * 推荐文案
     */
    private String desc;
    private int fcode;

    /**
     * fastjson can build the bean through this public no-arg constructor and then fill it through
     * the setters; every field starts as null or zero.
     */
    public TaokeBean() {
    }

    /**
     * actual_price is stored as given; nothing here ties it to original_price minus coupon_price.
     */
    public float getActual_price() {
        return actual_price;
    }

    public String getCoupon_conditions() {
        return coupon_conditions;
    }

    public float getCoupon_price() {
        return coupon_price;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The discount rate is a double, unlike the float price fields, so mixing it with them widens
     * the floats to double.
     */
    public double getDiscounts() {
        return discounts;
    }

    public String getDtitle() {
        return dtitle;
    }

    public int getFcode() {
        return fcode;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public int getMonth_sales() {
        return month_sales;
    }

    public float getOriginal_price() {
        return original_price;
    }

    /**
     * Returns what fastjson read from shopName, shop_title or nick, or what setShopName stored,
     * and null if none was present.
     */
    public String getShopName() {
        return shopName;
    }

    public int getShop_type() {
        return shop_type;
    }

    public String getTitle() {
        return title;
    }

    public void setActual_price(float actual_price) {
        this.actual_price = actual_price;
    }

    public void setCoupon_conditions(String coupon_conditions) {
        this.coupon_conditions = coupon_conditions;
    }

    public void setCoupon_price(float coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public void setMonth_sales(int month_sales) {
        this.month_sales = month_sales;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
