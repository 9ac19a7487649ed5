/*
 * Carries details of the app install and its device: app id, brand, model, device and carrier
 * identifiers, channel, version code and status bar height. It is a Serializable bean with one
 * getter and one setter per field and no other logic, so values stay exactly as set.
 */
package com.milarex.app.bean;

import java.io.Serializable;

public class DeviceConfigBean implements Serializable {
    /**
     * A boxed Integer, so it stays null until set, unlike the int fields below.
     */
    private Integer appId;
    private String brand;//设备品牌
    private String model;//型号
    private String imei;//设备号
    private String imsi;//运营商
    private String channelId;//渠道号
    private String vscode;//版本号
    /**
     * A primitive int, so a bean on which this was never set reports 0.
     */
    private int statusBarHeight;//状态栏高度

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getVscode() {
        return vscode;
    }

    public void setVscode(String vscode) {
        this.vscode = vscode;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }
}
