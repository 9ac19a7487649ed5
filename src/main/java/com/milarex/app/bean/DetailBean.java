/*
 * Holds one product's detail record: titles, prices, coupon terms, sales counts, shop ratings,
 * image lists and short-video data, plus the user's own collected, browsed and received flags with
 * their times. As a Realm model its fields are persisted by Realm, and it is also Serializable.
 * Most members are plain accessors. A few derive display values: getMainPic adds an https scheme
 * to addresses that start with "//", getImages and getDetailImages split comma-separated strings
 * into lists, and getFreeShipmentText turns the three-state shipping flag into text.
 */
package com.milarex.app.bean;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers fill each field through its setter; apart from the getters named in the file comment, no
 * member computes one field from another.
 */
public class DetailBean extends RealmObject implements Serializable {
    /**
     * Starts at 0 on a new object; this class never assigns it except through setId.
     */
    private long id;
    private String title;//标题
    private String dtitle;//标题
    private String goodsId;//商品ID
    private String brandName;//品牌名称
    /**
     * The three prices are stored exactly as given, and nothing here derives actualPrice from
     * originalPrice or couponPrice.
     */
    private float originalPrice;//原价
    private float actualPrice;//实际价格(现价)
    private float couponPrice;//券价格
    private String reservePrice;//保留价
    private double discounts;//折扣数
    private String provcity;//官方查询了地址
    private String recceiveTime;//领用时间
    /**
     * Comma-separated list of detail image addresses; getDetailImages parses it on every call and
     * does not cache the result.
     */
    private String detailPics;
    /**
     * May hold an address that starts with "//"; getMainPic rewrites such a value in place the
     * first time it is read.
     */
    private String mainPic;
    private int dailySales;//日销量
    private int twoHoursSales;//两小时销量
    private int monthSales;//月销量
    /**
     * Comma-separated list of image addresses; getImages parses it on every call.
     */
    private String imgs;
    private String reimgs;
    private String salesTip;
    private String tbcid;
    private String desc;//商品描述介绍
    private String dsrPercent;//超越同行
    private String dsrScore;//宝贝平均分

    private String descScore;//描述相符
    private String shipScore;//发货速度
    private String serviceScore;//服务态度
    private String shipPercent;//超越同行
    private String servicePercent;//超越同行
    private String shopName; //店铺名称
    private String shopLogo;//店铺logo
    private String shopLevel;//店铺等级
    private String sellerId;//商家ID
    /**
     * The constructor does not create this list or specialText, so on a newly built object both
     * stay null until a setter supplies a list.
     */
    private RealmList<DouYinVideoBean> douYinData;
    private RealmList<String> specialText;
    private String couponLink;//优惠券链接
    private int couponReceiveNum;//券领取数
    private int couponTotalNum;//优惠券总量
    private String couponConditions;//券使用条件
    private String couponStartTime;//使用开始时间
    private String couponEndTime;//使用结束时间
    private int bcode;
    /**
     * Read by getDetailImages, which adds no detail images when the value is 2.
     */
    private int shopType;//天猫和淘宝
    /**
     * Boxed so that null can mean "not known", a third state that getFreeShipmentText shows
     * separately from true and false.
     */
    private Boolean freeShipment;//是否包邮
    private String materialUrl;//商品短链接
    private int fcode;//关注标记
    private String collectTime;//收藏时间
    /**
     * Each flag has its own setter and does not touch its matching time field, so callers must set
     * collected and collectTime, or browsed and browseTime, together.
     */
    private boolean collected;//是否是我的收藏
    private String browseTime;//浏览时间
    private boolean browsed;//我的浏览历史
    private boolean received;//是否领用

    /**
     * Sets both codes to 0 and all three flags to false, which a new record would also get from
     * Java's defaults; freeShipment is left null, so it reads as unknown.
     */
    public DetailBean() {
        fcode = 0;
        bcode = 0;
        browsed = false;//我的浏览历史
        collected = false;
        received = false;
    }

    public boolean isBrowsed() {
        return browsed;
    }

    public void setBrowsed(boolean browsed) {
        this.browsed = browsed;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public RealmList<String> getSpecialText() {
        return specialText;
    }

    public void setSpecialText(RealmList<String> specialText) {
        this.specialText = specialText;
    }

    public String getServicePercent() {
        return servicePercent;
    }

    public void setServicePercent(String servicePercent) {
        this.servicePercent = servicePercent;
    }

    public String getShipPercent() {
        return shipPercent;
    }

    public void setShipPercent(String shipPercent) {
        this.shipPercent = shipPercent;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getShipScore() {
        return shipScore;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }

    public String getDescScore() {
        return descScore;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public int getFcode() {
        return fcode;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getDsrPercent() {
        return dsrPercent;
    }

    public void setDsrPercent(String dsrPercent) {
        this.dsrPercent = dsrPercent;
    }

    public String getDsrScore() {
        return dsrScore;
    }

    public void setDsrScore(String dsrScore) {
        this.dsrScore = dsrScore;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public int getCouponReceiveNum() {
        return couponReceiveNum;
    }

    public void setCouponReceiveNum(int couponReceiveNum) {
        this.couponReceiveNum = couponReceiveNum;
    }

    public int getCouponTotalNum() {
        return couponTotalNum;
    }

    public void setCouponTotalNum(int couponTotalNum) {
        this.couponTotalNum = couponTotalNum;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public void setCouponConditions(String couponConditions) {
        this.couponConditions = couponConditions;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public RealmList<DouYinVideoBean> getDouYinData() {
        return douYinData;
    }

    public void setDouYinData(RealmList<DouYinVideoBean> douYinData) {
        this.douYinData = douYinData;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTbcid() {
        return tbcid;
    }

    public void setTbcid(String tbcid) {
        this.tbcid = tbcid;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getReimgs() {
        return reimgs;
    }

    public void setReimgs(String reimgs) {
        this.reimgs = reimgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public int getTwoHoursSales() {
        return twoHoursSales;
    }

    public void setTwoHoursSales(int twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }

    public int getDailySales() {
        return dailySales;
    }

    public void setDailySales(int dailySales) {
        this.dailySales = dailySales;
    }

    /**
     * Returns an absolute https address when the stored value starts with "//"; null and other
     * values are returned unchanged.
     */
    public String getMainPic() {
        if (mainPic != null && !mainPic.startsWith("http") && mainPic.startsWith("//")) {
            // The rewrite is saved back to the field, so later calls see the prefix and do not add
            // it again.
            mainPic = "https:" + mainPic;
        }

        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getDetailPics() {
        return detailPics;
    }

    public void setDetailPics(String detailPics) {
        this.detailPics = detailPics;
    }

    public String getRecceiveTime() {
        return recceiveTime;
    }

    public void setRecceiveTime(String recceiveTime) {
        this.recceiveTime = recceiveTime;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public double getDiscounts() {
        return discounts;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public int getBcode() {
        return bcode;
    }

    public void setBcode(int bcode) {
        this.bcode = bcode;
    }

    public Boolean getFreeShipment() {
        return freeShipment;
    }

    /**
     * Maps null to "未知", true to "免运费" and false to "不含运费".
     */
    public String getFreeShipmentText() {
        return freeShipment == null ? "未知" : (freeShipment ? "免运费" : "不含运费");
    }

    public void setFreeShipment(Boolean freeShipment) {
        this.freeShipment = freeShipment;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDtitle() {
        return dtitle;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    /**
     * Returns the non-empty pieces of imgs split on commas, or null when there is nothing to
     * split.
     */
    public List<String> getImages() {
        if (!TextUtils.isEmpty(imgs)) {
            // String.split drops trailing empty pieces, so "," gives an empty array and the method
            // falls through to return null, while "a,,b" gives three pieces.
            String[] imgArr = imgs.split(",");
            if (imgArr != null && imgArr.length > 0) {
                List<String> images = new ArrayList<>();
                for (String img : imgArr) {
                    // Removes empty pieces left between adjacent commas; in the "a,,b" case the
                    // result is [a, b]. Pieces that contain only spaces are kept here.
                    if (!TextUtils.isEmpty(img)) {
                        images.add(img);
                    }
                }
                return images;
            }
        }
        // Null, not an empty list, when imgs is null or empty or splits into no pieces, so callers
        // must test for null.
        return null;
    }

    /**
     * Builds the detail image list from detailPics, adding "https:" in front of each usable piece.
     */
    public List<String> getDetailImages() {
        if (!TextUtils.isEmpty(detailPics)) {
            String[] imgArr = detailPics.split(",");
            if (imgArr != null && imgArr.length > 0) {
                List<String> images = new ArrayList<>();
                for (String img : imgArr) {
                    // A piece counts as empty if nothing is left once its spaces are removed, but
                    // a piece that passes is added with its spaces intact.
                    if (!TextUtils.isEmpty(img.replace(" ", ""))) {
                        // When shopType is 2 no piece passes this test, so the method returns an
                        // empty list, not null.
                        if (shopType != 2) {
                            images.add("https:" + img);
                        }
                    }
                }
                // May be empty even though detailPics was not, for instance when shopType is 2 or
                // every piece was blank.
                return images;
            }
        }
        // Reached only when detailPics is null or empty, or when it splits into no pieces at all,
        // as with ",".
        return null;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
