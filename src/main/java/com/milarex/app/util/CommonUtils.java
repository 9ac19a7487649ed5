/*
 * Static helpers used across the app: device identifiers from telephony and Build fields, package
 * version and channel lookups, an ad-state value kept per package, toasts that work from any
 * thread, MD5 hex hashing, GMT+08 date formatting, countdown callbacks, and display and string
 * formatting. The device and package lookups catch exceptions and return an empty string, 0 or
 * another fixed fallback instead of throwing. Those lookups take their Context from
 * BaseApplication.getAppContext, so it must be available before they run.
 */
package com.milarex.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.milarex.app.callback.SimpleCallback;
import com.milarex.app.base.BaseApplication;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

public class CommonUtils {

    /**
     * Stores adState through LoadUtils.putPreference under the key "<packageName>_ad_state".
     * getAdState builds the same key, so the two must stay in step.
     */
    public static void setAdState(Context context, int adState) {
        String prefKey = context.getPackageName() + "_ad_state";
        com.bumptech.glide.load.LoadUtils.putPreference(context, prefKey, adState);
    }

    /**
     * Tries identifier sources in turn and returns the first non-empty one. The order is the
     * telephony IMEI (API 26+) or device id, then Build.SERIAL, then the ro.serialno system
     * property, then Build.ID, HOST, DISPLAY and DEVICE. If all of these are empty, it returns 15
     * hex characters of a random UUID, which differ on every call.
     */
    public static final String getImei() {
        String fallback = "";
        Context context = BaseApplication.getAppContext();
        String imei;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = tm.getImei();
            } else {
                imei = tm.getDeviceId();
            }
            if (imei == null) {
                imei = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A SecurityException from a missing phone permission, or any other failure, ends up
            // here and falls through to the serial-number sources.
            imei = "";
        }

        if (TextUtils.isEmpty(imei)) {
            imei = null;
            try {
                imei = Build.SERIAL;
                // When Build.SERIAL is empty or contains "unknown", the SystemProperties.get
                // method is called through reflection to read ro.serialno.
                if (TextUtils.isEmpty(imei) || imei.contains("unknown")) {
                    Class<?> c = Class.forName("android.os.SystemProperties");
                    Method get = c.getMethod("get", String.class);
                    imei = (String) get.invoke(c, "ro.serialno");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(imei)) {
            try {
                imei = Build.ID;
                if (TextUtils.isEmpty(imei)) imei = Build.HOST;
                if (TextUtils.isEmpty(imei)) imei = Build.DISPLAY;
                if (TextUtils.isEmpty(imei)) imei = Build.DEVICE;
                // Returns as soon as any of the four Build fields is non-empty, so the UUID
                // fallback is built only when all of them are empty.
                if (!TextUtils.isEmpty(imei)) {
                    return imei;
                }
                // generateUuid yields 32 hex characters, and only the first 15 are kept.
                fallback = generateUuid().substring(0, 15);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            imei = fallback;
        }
        return imei;
    }
    
    @SuppressLint("MissingPermission")
    public static String getImsi() {
        try {
            Context context = BaseApplication.getAppContext();
            TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId returns null when the value is unavailable; both null and any
            // exception become an empty string.
            String imsi = teleManager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Random UUID as 32 lowercase hex characters, with its four dashes removed.
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "");
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode() {
        int versionCode = 0;
        try {
            Context context = BaseApplication.getAppContext();
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // From API 28 the long version code is cut to an int with intValue, which keeps
                // its low 32 bits.
                versionCode = new Long(packageInfo.getLongVersionCode()).intValue();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Reads the int that setAdState wrote under the same package-derived key; what a missing key
     * yields is up to LoadUtils.getPreferenceInt.
     */
    public static int getAdState(Context context) {
        String prefKey = context.getPackageName() + "_ad_state";
        return com.bumptech.glide.load.LoadUtils.getPreferenceInt(context, prefKey);
    }

    public static void showToast(String text) {
        // 在没有准备 Looper 的线程中弹 Toast 时，交给主线程显示
        try {
            Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            try {
                // Any failure other than a missing Looper shows no toast.
                if (e.getMessage().contains("has not called Looper.prepare")) {
                    // shown from the main looper, so the calling thread goes on at once
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BaseApplication.getAppContext(), text, Toast.LENGTH_SHORT).show());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reads the channel string from the application's manifest meta-data. A missing meta-data
     * bundle throws inside the try and gives "", while a bundle without the key gives null from
     * Bundle.getString.
     */
    public static String getChannelId() {
        try {
            Context context = BaseApplication.getAppContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Looks up the framework's status_bar_height dimension by name and returns it in pixels.
     * Returns 0 when the identifier lookup gives 0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Joins the arguments with underscores and hashes the result; md5Key(7, "ab") hashes "7_ab".
     * substring(1) removes the underscore added before the first argument.
     */
    public static String md5Key(Object... param) {
        String key = "";
        for(Object p : param) {
            key += "_" + p;
        }
        return md5(key.substring(1));
    }

    /**
     * 32位MD5加密
     * @param content  待加密内容
     */
    public static String md5(String content){
        //判断内容是否为空
        if(TextUtils.isEmpty(content)){
            // Null or empty content returns "" without hashing.
            return "";
        }
        MessageDigest msgDigest=null;
        try {
            //指定加密算法类型
            msgDigest=MessageDigest.getInstance("MD5");
            //将需要加密的内容更新到摘要中
            msgDigest.reset();
            msgDigest.update(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //把生成的摘要转换为字节数组
        byte[] byteArray=msgDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            // Each byte is masked to 0..255 and written as two lowercase hex digits, with a
            // leading 0 for single digits (byte 0x0a becomes "0a"). A 16-byte digest therefore
            // gives 32 characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1){
                md5StrBuff.append("0").append(
                        Integer.toHexString(0xFF & byteArray[i]));
            }else{
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.toString();
    }

    /**
     * Formats the current moment with the pattern in the fixed GMT+08 zone, whatever zone the
     * device uses.
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        TimeZone timeZoneEast8 = TimeZone.getTimeZone("GMT+08");
        dateFormat.setTimeZone(timeZoneEast8);
        return dateFormat.format(new Date());
    }

    /**
     * Parses the trimmed date with fromPattern and formats it again with toPattern. Both
     * formatters use GMT+08, so the zone does not shift between them. If parsing fails, the
     * original untrimmed string is returned.
     */
    public static String reformatDate(String fromPattern, String toPattern, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(fromPattern);
        TimeZone timeZoneEast8 = TimeZone.getTimeZone("GMT+08");
        sdf.setTimeZone(timeZoneEast8);
        SimpleDateFormat sdf2 = new SimpleDateFormat(toPattern);
        sdf2.setTimeZone(timeZoneEast8);
        try {
            Date preDate = sdf.parse(date.trim());
            return sdf2.format(preDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 31 px
        // at density 2.0 gives 15.5 + 0.5, which is 16 dp.
        return (int) (pxValue / scale + 0.5);
    }

    /**
     * 按剩余量回调：大于 0 时回调剩余值，等于 0 时回调结束
     */
    public static void countdownTick(int total, SimpleCallback callback, Long elapsed) {
        // The remainder is total minus elapsed as a long. With total 60, elapsed 59 calls
        // onNext(1), elapsed 60 calls onStart, and elapsed 61 calls neither.
        long totalValue = total;
        if (totalValue - elapsed > 0L) {
            callback.onNext(totalValue - elapsed);
        } else if (totalValue - elapsed == 0L) {
            callback.onStart();
        }
    }

    /**
     * Same rule as countdownTick but with a long total, so totals beyond the int range fit.
     */
    public static void countdownTickMillis(long total, SimpleCallback callback, Long elapsed) {
        if (total - elapsed > 0L) {
            callback.onNext(total - elapsed);
        } else if (total - elapsed == 0L) {
            callback.onStart();
        }
    }

    /**
     * 获取系统的应用图标尺寸，失败时返回 144
     */
    public static int getIconSize(Context context) {
        try {
            // getDimension returns pixels as a float; the cast drops the fraction.
            return (int)context.getResources().getDimension(android.R.dimen.app_icon_size);
        } catch (Exception ignored) {
            return 144;
        }
    }

    /**
     * Turns a 0..255 alpha into a fraction rounded to two decimals: 128 / 255 = 0.50196 gives
     * "0.50" and then 0.5. DecimalFormat follows the default locale, so a comma separator is
     * changed to a dot before Float.parseFloat.
     */
    public static float alphaToFraction(int alpha) {
        String format = "0.00";
        try {
            DecimalFormat decimalFormat = new DecimalFormat(format);
            String s = decimalFormat.format(alpha / 255.0f);
            if (s.contains(",")) {
                s = s.replace(",", ".");
            }
            return Float.parseFloat(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 255f;
    }

    /**
     * Values below 10000 come back as plain digits. Larger values are shown in units of 10000 with
     * two decimals, and then one trailing zero is dropped: 12345 gives "1.23", 15000 gives "1.5"
     * and 20000 gives "2.0".
     */
    public static String formatCount(int original) {
        if (original < 10000) return original + "";

        String count = "0.00";
        if (original > 0) {
            DecimalFormat decimalFormat = new DecimalFormat(count);
            count = decimalFormat.format(original / 10000.0);
        }

        if (count.contains(".") && count.endsWith("0")) {
            return count.substring(0, count.length() - 1);
        }

        return count;
    }

    /**
     * Also treats the literal text "null" and "undefined" as blank.
     */
    public static boolean isBlankOrNull(String str) {
        return TextUtils.isEmpty(str) || str.equals("null") || str.equals("undefined");
    }

    /**
     * 字符显示 汉字为两个字节 字母等为一个字节
     */
    public static String ellipsize(String s, int len) {
        if(s == null) return s;

        StringBuffer rez = new StringBuffer();

        char [] cs = s.trim().toCharArray ();
        int l = 0;

        // Width pass: any char with code 161 or higher counts 2, and every other char counts 1.
        for(int i=0; i<cs.length; i++){
            if(cs[i]>= 161) {
                l+=2;
            } else{
                l++;
            }
        }

        // A string that fits is returned untrimmed, even though its width was measured on the
        // trimmed text.
        if(l<=len){
            return s;
        }
        else {
            // The second pass keeps characters while the running width plus 3 for "..." stays
            // within len. With len 8, "abcdefghij" (width 10) keeps "abcde" and returns
            // "abcde...", which has width 8.
            l=0;
            for (int i = 0; i < cs.length; i++) {
                if(cs[i]>= 161) {
                    l+=2;
                    if(l+3>len){
                        break;
                    }else {
                        rez.append(cs[i]);
                    }
                }
                else{
                    l++;
                    if(l+3>len){
                        break ;
                    }else{
                        rez.append(cs[i]);
                    }
                }
            }
            rez.append("...");
            return rez.toString();
        }
    }

    /**
     * Adds "/?" to the base, then "&key=value" for each pair in order: base "b" with {"k","v"}
     * gives "b/?&k=v". Only elements 0 and 1 of each pair are read.
     */
    public static String appendParams(String url, String[]... params) {
        String rs = url + "/?";

        for(String[] param : params) {
            rs = rs + "&" + param[0] + "=" + param[1];
        }

        return rs;
    }
}
