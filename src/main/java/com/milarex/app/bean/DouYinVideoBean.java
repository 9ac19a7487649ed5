/*
 * Holds one short-video record as a Realm-persisted, Serializable object. It keeps fan, like,
 * comment, share and forward counts as strings exactly as they were set, next to the video,
 * first-frame and animated-image addresses. Each new instance gets a random id when it is
 * constructed, and every other field stays null until its setter is called. Realm stores the plain
 * fields of a RealmObject subclass, so renaming or retyping a field here changes the stored
 * schema.
 */
package com.milarex.app.bean;

import io.realm.RealmObject;

import java.io.Serializable;
import java.util.UUID;

/**
 * 
 * <p>
 * 类名称：DouYinVideoBean     
 * </p>
 * <p>
 * 类描述：抖音视频信息
 * </p>
 */
public class DouYinVideoBean extends RealmObject implements Serializable {

    private String itemid;
    private String itemidTitle;
    /**
     * 主播抖音粉丝数
     */
    private String douyinEmceeFans;
    /**
     * 点赞量
     */
    private String videoLikeCount;
    /**
     * 评论量
     */
    private String videoCommentCount;
    /**
     * 分享量
     */
    private String videoShareCount;
    /**
     * 转发量
     */
    private String videoForwardCount;
    /**
     * 视频链接
     */
    private String videoUrl;
    /**
     * 首帧
     */
    private String firstFrame;
    /**
     * 动图地址
     */
    private String dynamicImage;
    /**
     * ID
     */
    private String id;

    /**
     * Takes a random UUID's 36-character text and strips its four hyphens, which leaves 32 hex
     * characters. Each object built here therefore starts with a distinct id without the caller
     * supplying one.
     */
    public DouYinVideoBean() {
        this.id = UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Counts come back as the raw strings that were set, so any numeric use must parse them and
     * cope with null.
     */
    public String getDouyinEmceeFans() {
        return douyinEmceeFans;
    }

    public String getDynamicImage() {
        return dynamicImage;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getId() {
        return id;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemidTitle() {
        return itemidTitle;
    }

    public String getVideoCommentCount() {
        return videoCommentCount;
    }

    public String getVideoForwardCount() {
        return videoForwardCount;
    }

    public String getVideoLikeCount() {
        return videoLikeCount;
    }

    public String getVideoShareCount() {
        return videoShareCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setDouyinEmceeFans(String douyinEmceeFans) {
        this.douyinEmceeFans = douyinEmceeFans;
    }

    public void setDynamicImage(String dynamicImage) {
        this.dynamicImage = dynamicImage;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    /**
     * Overwrites the generated id; giving two objects the same id removes the uniqueness the
     * constructor provides.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setItemidTitle(String itemidTitle) {
        this.itemidTitle = itemidTitle;
    }

    public void setVideoCommentCount(String videoCommentCount) {
        this.videoCommentCount = videoCommentCount;
    }

    public void setVideoForwardCount(String videoForwardCount) {
        this.videoForwardCount = videoForwardCount;
    }

    public void setVideoLikeCount(String videoLikeCount) {
        this.videoLikeCount = videoLikeCount;
    }

    public void setVideoShareCount(String videoShareCount) {
        this.videoShareCount = videoShareCount;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
