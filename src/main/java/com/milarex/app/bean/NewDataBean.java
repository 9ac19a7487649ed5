/*
 * Holds one feed row as plain fields. Only title, src, pic, url and type take part in JSON, while
 * the ad view stays in memory only.
 */
package com.milarex.app.bean;

import android.view.View;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One row of the home feed: an article (title, source, picture, link) or, with type 1, an ad view.
 */
public class NewDataBean {
    private String title;
    private String src;
    private String pic;
    private String url;
    private int type;
    /**
     * Set at runtime for ad rows; the annotations on its accessors keep it out of JSON in both
     * directions.
     */
    private View adView;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Neither written to nor read from JSON, since a View has no text form to parse or produce.
     */
    @JSONField(serialize = false, deserialize = false)
    public View getAdView() {
        return adView;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setAdView(View adView) {
        this.adView = adView;
    }
}
