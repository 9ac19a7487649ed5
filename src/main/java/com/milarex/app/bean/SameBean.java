/*
 * Holds one same-style Taobao product record with snake_case fields for category, pricing, coupon,
 * shop rating and image data, and turns it into a DetailBean through the static parse method.
 * Multi-image fields are stored as single strings with | between entries. getDetailImages and
 * getSmallImages split those strings into lists, while parse rewrites the separators to commas
 * instead. parse reads only through the getters and writes only to the new DetailBean, so the
 * source object is left unchanged. No field is checked when set, so any unset field reaches parse
 * as null for strings and zero for numbers.
 */
package com.milarex.app.bean;

import android.text.TextUtils;

import com.milarex.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>
 * 类名称：SameBean
 * </p>
 * <p>
 * 类描述：淘宝同款信息
 * </p>
 *
 */
public class SameBean {
    /**
     * 一级分类ID
     */
    private String level_one_category_id;
    private String favcount;
    private String type_one_id;
    /**
     * 商品的id
     */
    private String tao_id;
    /**
     * 商品名称
     */
    private String tao_title;
    /**
     * 商家名称
     */
    private String shop_title;
    /**
     * 主图地址
     */
    private String pict_url;
    /**
     * 小图地址，用|隔开
     */
    private String small_images;
    /**
     * 原价
     */
    private float size;
    /**
     * 卖家id
     */
    private String sellerId;
    /**
     * 优惠券信息
     */
    private String coupon_info;
    /**
     * 省市
     */
    private String provcity;
    /**
     * 商品描述分
     */
    private String score1;
    /**
     * 物流服务分
     */
    private String score2;
    /**
     * 服务态度分
     */
    private String score3;
    private String coupon_id;
    private String coupon_start_time;
    private String coupon_end_time;
    private float coupon_info_money;
    /**
     * 优惠券总张数
     */
    private int coupon_total_count;
    /**
     * 优惠券剩余张数
     */
    private int coupon_remain_count;
    /**
     * 预估收入
     */
    private long tkfee3;
    private String code;
    /**
     * 标题
     */
    private String title;
    /**
     * 推荐语
     */
    private String jianjie;
    /**
     * 品牌名称
     */
    private String pinpai_name;
    /**
     * 品牌
     */
    private int pinpai;
    private String white_image;
    /**
     * 淘抢购
     */
    private int taoqianggou;
    private int yunfeixian;
    private String date_time_yongjin;
    /**
     * 优惠券链接
     */
    private String coupon_info_link;
    /**
     * 详情图，用|隔开
     */
    private String pcDescContent;
    /**
     * 销量
     */
    private int volume;
    /**
     * 一级分类名称
     */
    private String level_one_category_name;
    /**
     * 二级分类ID
     */
    private String category_id;
    /**
     * 二级分类名称
     */
    private String category_name;
    private String item_url;
    private String shopIcon;
    private String sellCount;
    /**
     * 描述相符
     */
    private String shop_dsr;
    /**
     * 卖家帐号
     */
    private String nick;
    /**
     * 评论数量
     */
    private String commentCount;
    /**
     * 是否海淘
     */
    private int haitao;
    /**
     * 卖家类型
     */
    private int user_type;
    /**
     * 是否聚划算
     */
    private int juhuasuan;
    /**
     * 信用等级
     */
    private String creditLevel;
    /**
     * 销量说明
     */
    private String salesTip;
    /**
     * 是否金牌卖家
     */
    private String jinpaimaijia;
    /**
     * 佣金类型
     */
    private String yongjinType;
    private int jiyoujia;
    /**
     * 券后价
     */
    private float quanhou_jiage;
    private String zhibo_url;

    /**
     * Leaves every field at its Java default, so a partly filled bean gives parse zeros and nulls;
     * for example, both coupon counts at 0 yield 0 received coupons.
     */
    public SameBean() {
    }

    /**
     * Builds a new DetailBean field by field from the given bean and returns it; same must be
     * non-null because every line reads from it. Field names differ between the two beans, so a
     * rename on either side must update the matching line here.
     */
    public static DetailBean parse(SameBean same) {
        DetailBean item = new DetailBean();
        item.setGoodsId(same.getTao_id());// 商品编号
        item.setTitle(same.getTao_title());// 商品标题
        item.setDtitle(same.getTitle());// 短标题
        item.setOriginalPrice(same.getSize());// 商品原价
        item.setActualPrice(same.getQuanhou_jiage());// 实际价格
        // volume is copied straight into monthSales with no conversion.
        item.setMonthSales(same.getVolume());
        // The received count is derived rather than stored: a total of 1000 and a remainder of 250
        // give 750. Nothing clamps the result, so a remainder larger than the total gives a
        // negative count.
        item.setCouponReceiveNum(same.getCoupon_total_count() - same.getCoupon_remain_count());// 优惠券已领数
        item.setCouponTotalNum(same.getCoupon_total_count());// 优惠券总数
        item.setCouponLink(same.getCoupon_info_link());// 优惠劵链接
        item.setCouponPrice(same.getCoupon_info_money());// 优惠券面值
        item.setSellerId(same.getSellerId());
        item.setShopName(same.getShop_title());// 店铺名称
        item.setShopLevel(same.getCreditLevel());// 店铺等级
        item.setShopType(same.getUser_type());// 店铺类型

        item.setDesc(same.getJianjie());// 推荐理由
        item.setDescScore(same.getShop_dsr());// 描述相符

        // Each of the three score strings is passed to both the score setter and the matching
        // percent setter, so the percent fields receive the same text as the scores.
        item.setDsrScore(same.getScore1());// 商品描述分
        item.setDsrPercent(same.getScore1());
        item.setShipScore(same.getScore2());// 物流服务分
        item.setShipPercent(same.getScore2());
        item.setServiceScore(same.getScore3());// 服务态度分
        item.setServicePercent(same.getScore3());

        item.setBrandName(same.getPinpai_name());
        item.setTbcid(same.getType_one_id());// 类目ID

        item.setMainPic(same.getPict_url());// 主图
        item.setMaterialUrl(same.getItem_url());// 宝贝网址
        // Detail pictures are copied only when pcDescContent passes the CommonUtils.isBlankOrNull
        // test; otherwise setDetailPics is never called and the DetailBean keeps its own default.
        if (!CommonUtils.isBlankOrNull(same.getPcDescContent())) {
            // String.replace swaps every literal | for a comma, so a|b|c becomes a,b,c. No regex
            // escaping is needed here, unlike the split in getDetailImages, and the https: prefix
            // that getDetailImages adds is not applied on this path.
            item.setDetailPics(same.getPcDescContent().replace("|", ","));// 详情图拼接
        }
        // Small images get the same literal | to comma rewrite with no https: prefix, so
        // x.jpg|y.jpg becomes x.jpg,y.jpg.
        item.setImgs(same.getSmall_images().replace("|", ","));
        // The cast narrows the long tkfee3 to int and keeps only its low 32 bits, so values
        // outside the int range change sign or magnitude.
        item.setFcode((int) same.getTkfee3());// 佣金价格
        return item;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCode() {
        return code;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_info_link() {
        return coupon_info_link;
    }

    public float getCoupon_info_money() {
        return coupon_info_money;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    /**
     * Together with coupon_remain_count, this gives the received count in parse.
     */
    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    /**
     * This string credit level is what parse stores as the shop level.
     */
    public String getCreditLevel() {
        return creditLevel;
    }

    public String getDate_time_yongjin() {
        return date_time_yongjin;
    }

    public List<String> getDetailImages() {
        if (!TextUtils.isEmpty(pcDescContent)) {
            // split takes a regex, so the pipe must be escaped. String.split also drops trailing
            // empty strings, so a|b| gives two entries, while a||b keeps an empty middle entry.
            String[] imgs = pcDescContent.split("\\|");
            // A string made only of separators, such as ||, splits to a zero-length array and so
            // falls through to the null return.
            if (imgs != null && imgs.length > 0) {
                List<String> list = new ArrayList<String>();
                for (String str : imgs) {
                    // The prefix is prepended to every entry without inspection, so it suits
                    // entries given without a scheme, such as //host/p.jpg.
                    list.add("https:" + str);
                }
                return list;
            }
        }
        // Callers get null rather than an empty list when data is missing and must check before
        // iterating.
        return null;
    }

    public String getFavcount() {
        return favcount;
    }

    public int getHaitao() {
        return haitao;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getJinpaimaijia() {
        return jinpaimaijia;
    }

    public int getJiyoujia() {
        return jiyoujia;
    }

    public int getJuhuasuan() {
        return juhuasuan;
    }

    public String getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name;
    }

    public String getNick() {
        return nick;
    }

    /**
     * This is the raw |-separated text; use getDetailImages for the list with the https: prefix.
     */
    public String getPcDescContent() {
        return pcDescContent;
    }

    public String getPict_url() {
        return pict_url;
    }

    public int getPinpai() {
        return pinpai;
    }

    public String getPinpai_name() {
        return pinpai_name;
    }

    public String getProvcity() {
        return provcity;
    }

    /**
     * parse uses this value directly as the actual price instead of computing size minus
     * coupon_info_money.
     */
    public float getQuanhou_jiage() {
        return quanhou_jiage;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public String getScore3() {
        return score3;
    }

    public String getSellCount() {
        return sellCount;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShop_dsr() {
        return shop_dsr;
    }

    public String getShop_title() {
        return shop_title;
    }

    /**
     * This float is the value that parse sends to setOriginalPrice.
     */
    public float getSize() {
        return size;
    }

    /**
     * Applies the same split as getDetailImages to small_images but keeps entries unchanged, with
     * no https: prefix. It returns null for null, empty or separator-only input, and a fresh list
     * on each call.
     */
    public List<String> getSmallImages() {
        if (!TextUtils.isEmpty(small_images)) {
            String[] imgs = small_images.split("\\|");
            if (imgs != null && imgs.length > 0) {
                List<String> list = new ArrayList<String>();
                for (String str : imgs) {
                    list.add(str);
                }
                return list;
            }
        }
        return null;
    }

    /**
     * This is the raw |-separated form of the small images, which parse reads directly and
     * rewrites to commas.
     */
    public String getSmall_images() {
        return small_images;
    }

    /**
     * 商品的id
     */
    public String getTao_id() {
        return tao_id;
    }

    public String getTao_title() {
        return tao_title;
    }

    public int getTaoqianggou() {
        return taoqianggou;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The value is kept as a long here, but parse narrows it to int for setFcode.
     */
    public long getTkfee3() {
        return tkfee3;
    }

    /**
     * 类目id
     */
    public String getType_one_id() {
        return type_one_id;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getVolume() {
        return volume;
    }

    public String getWhite_image() {
        return white_image;
    }

    public String getYongjinType() {
        return yongjinType;
    }

    public int getYunfeixian() {
        return yunfeixian;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_info_link(String coupon_info_link) {
        this.coupon_info_link = coupon_info_link;
    }

    public void setCoupon_info_money(float coupon_info_money) {
        this.coupon_info_money = coupon_info_money;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public void setDate_time_yongjin(String date_time_yongjin) {
        this.date_time_yongjin = date_time_yongjin;
    }

    public void setFavcount(String favcount) {
        this.favcount = favcount;
    }

    public void setHaitao(int haitao) {
        this.haitao = haitao;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public void setJinpaimaijia(String jinpaimaijia) {
        this.jinpaimaijia = jinpaimaijia;
    }

    public void setJiyoujia(int jiyoujia) {
        this.jiyoujia = jiyoujia;
    }

    public void setJuhuasuan(int juhuasuan) {
        this.juhuasuan = juhuasuan;
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPcDescContent(String pcDescContent) {
        this.pcDescContent = pcDescContent;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setPinpai(int pinpai) {
        this.pinpai = pinpai;
    }

    public void setPinpai_name(String pinpai_name) {
        this.pinpai_name = pinpai_name;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setQuanhou_jiage(float quanhou_jiage) {
        this.quanhou_jiage = quanhou_jiage;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setShop_dsr(String shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setSmall_images(String small_images) {
        this.small_images = small_images;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public void setTao_title(String tao_title) {
        this.tao_title = tao_title;
    }

    public void setTaoqianggou(int taoqianggou) {
        this.taoqianggou = taoqianggou;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTkfee3(long tkfee3) {
        this.tkfee3 = tkfee3;
    }

    public void setType_one_id(String type_one_id) {
        this.type_one_id = type_one_id;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public void setYongjinType(String yongjinType) {
        this.yongjinType = yongjinType;
    }

    public void setYunfeixian(int yunfeixian) {
        this.yunfeixian = yunfeixian;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }
}
