package com.milarex.app.bean;

import com.milarex.app.util.CommonUtils;

import io.realm.RealmObject;

/**
 *
 * <p>
 * 类名称：SearchBean
 * </p>
 * <p>
 * 类描述：搜索历史记录
 * </p>
 *
 */
public class SearchBean extends RealmObject {
    /**
     * 搜索词
     */
    private String words;
    /**
     * 搜索时间
     */
    private String date;

    /**
     * The timestamp is set at construction with pattern yyyyMMdd HH:mm:ss.SSS. Because the fields run
     * from year down to millisecond at fixed width, these strings sort in time order.
     */
    public SearchBean() {
        this.date = CommonUtils.formatNow("yyyyMMdd HH:mm:ss.SSS");
    }

    public String getDate() {
        return date;
    }

    public String getWords() {
        return words;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
