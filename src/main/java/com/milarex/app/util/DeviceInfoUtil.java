/*
 * Recognises device builds by probing build.prop keys, and assembles a DeviceConfigBean of brand,
 * model, identifiers, status-bar height, channel, version and app id. Each property check reads
 * build.prop again through a new BuildProp and reports false when the file cannot be read. The
 * config bean is built on the first getDeviceConfig call and then kept in a static field.
 */
package com.milarex.app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.milarex.app.bean.DeviceConfigBean;

import java.io.IOException;

public class DeviceInfoUtil {

    /**
     * Built once by getDeviceConfig and never rebuilt, so later calls return the same values and
     * ignore their context.
     */
    private static DeviceConfigBean deviceConfig;

    /**
     * 小米设备判定依据有小米定义的build.properties属性，可以使用下面的一些或者任意一项针对小米设备进行判定：
     * ro.miui.internal.storage
     * ro.miui.ui.version.name
     * ro.miui.ui.version.code
     */
    public static boolean isMiui() {
        return hasAnyProperty("ro.miui.ui.version.code", "ro.miui.ui.version.name", "ro.miui.internal.storage");
    }

    /**
     * 魅族手机设备资源定义了一些魅族定义的build.properties属性，可以使用下面的一些或者任意一项针对魅族设备进行判定：
     * ro.meizu.setupwizard.flyme, Flyme SetupWizard
     * ro.flyme.published
     * persist.sys.use.flyme.icon
     */
    public static boolean isFlyme() {
        // When none of these keys exist, the method falls back to a substring test on
        // ro.build.display.id, which reads build.prop a second time.
        if (hasAnyProperty("persist.sys.use.flyme.icon", "ro.meizu.setupwizard.flyme", "ro.flyme.published")) {
            return true;
        }
        try {
            BuildProp buildProp = BuildProp.getInstance();
            if (buildProp.hasKey("ro.build.display.id")) {
                String displayId = buildProp.getProperty("ro.build.display.id");
                return !TextUtils.isEmpty(displayId) && (displayId.contains("Flyme"));
            }
        } catch (IOException e) {
            // build.prop 不可读时视为非魅族设备
        }
        return false;
    }

    private static boolean hasAnyProperty(String... property) {
        if (property == null || property.length == 0) {
            return false;
        }
        try {
            BuildProp buildProp = BuildProp.getInstance();
            for (String p : property) {
                // A key counts as present when getProperty returns non-null, so a key with an
                // empty value still matches.
                if (buildProp.getProperty(p) != null) {
                    return true;
                }
            }
        } catch (IOException e) {
            // build.prop 不可读时视为不存在
        }
        return false;
    }

    public static DeviceConfigBean getDeviceConfig(Context context) {
        if (deviceConfig == null) {
            deviceConfig = new DeviceConfigBean();
            deviceConfig.setBrand(TextUtils.isEmpty(Build.BRAND) ? "Unknown_Brand" : Build.BRAND);
            // Model falls back to Build.PRODUCT, and to "unknown_model" when both are empty.
            deviceConfig.setModel(TextUtils.isEmpty(Build.MODEL) ? (
                TextUtils.isEmpty(Build.PRODUCT) ? "unknown_model" : Build.PRODUCT
            ) : Build.MODEL);
            deviceConfig.setImei(CommonUtils.getImei());
            deviceConfig.setImsi(CommonUtils.getImsi());
            // Converts the pixel height to dp by dividing by density and truncating: 72 px at
            // density 3.0 gives 24.
            deviceConfig.setStatusBarHeight((int) (CommonUtils.getStatusBarHeight(context) / context.getResources().getDisplayMetrics().density));
            deviceConfig.setChannelId(CommonUtils.getChannelId());
            deviceConfig.setVscode(CommonUtils.getVersionCode() + "");
            deviceConfig.setAppId(Integer.parseInt("1"));
        }
        return deviceConfig;
    }
}
