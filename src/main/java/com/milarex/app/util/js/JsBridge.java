/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. getDeviceInfo returns
 * the device configuration as a JSON string, and the other methods open native screens with Intent
 * extras built from the call's arguments. open starts its activity from BaseApplication's current
 * activity. detail and searchWord start theirs from the Activity passed to the constructor, so
 * they need that constructor.
 */
package com.milarex.app.util.js;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.milarex.app.activity.DetailActivity;
import com.milarex.app.activity.H5Activity;
import com.milarex.app.activity.SearchActivity;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.util.DeviceInfoUtil;

public class JsBridge {
    private Activity activity;
    public JsBridge(){
    }
    public JsBridge(Activity activity){
        this.activity = activity;
    }

    @JavascriptInterface
    public String getDeviceInfo(){
        return JSON.toJSONString(DeviceInfoUtil.getDeviceConfig(BaseApplication.getAppContext()));
    }

    @JavascriptInterface
    public void open(String url, String title, int type) {
        // A null or blank URL returns without opening anything.
        if(CommonUtils.isBlankOrNull(url)) return;
        Intent intent = new Intent(BaseApplication.getCurrentActivity(), H5Activity.class);
        intent.putExtra("url", url);
        // Type 0 opens a titled page. Any other type sets fullScreen and passes no title.
        if(type == 0){
            intent.putExtra("title", title);
        } else {
            intent.putExtra("fullScreen", true);
        }
        BaseApplication.getCurrentActivity().startActivity(intent);
    }

    @JavascriptInterface
    public void detail(String sid, int fcode) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("fcode", fcode);
        activity.startActivity(intent);
    }
    @JavascriptInterface
    public void searchWord(final String keyword) {

        // The Intent is built and started on the current activity's UI thread. The keyword extra
        // is added only when it is non-empty, so a null or "" keyword opens the search screen with
        // no keyword.
        BaseApplication.getCurrentActivity().runOnUiThread(()->{
            Intent intent = new Intent(BaseApplication.getAppContext(), SearchActivity.class);
            if (!TextUtils.isEmpty(keyword)) {
                intent.putExtra("keyword", keyword);
            }
            activity.startActivity(intent);
        });
    }
}
