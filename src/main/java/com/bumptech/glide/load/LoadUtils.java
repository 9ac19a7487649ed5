/*
 * Gathers unrelated static helpers for the app. They relay numeric download statuses to listener
 * callbacks, resolve resources and preferences by name, and probe network and device state. They
 * also detect image type and orientation by trying a list of header parsers, and provide file and
 * stream utilities, drawable-tree helpers and status-bar styling. The class holds no fields, so
 * calls need no particular order and share no state beyond the preferences, files and system
 * services they touch. A few methods form chains: deleteRecursively and deleteContents recurse
 * into each other, isImageLargeEnough feeds isLargeEnough which scales through toPixels,
 * setLightStatusBar drives setStatusBarColor and setStatusBarDarkMode, and several file and stream
 * helpers rethrow through sneakyThrow.
 */
package com.bumptech.glide.load;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.download.core.api.event.listener.DownloadEventListener;
import lib.download.core.api.event.listener.ProgressEventListener;
import lib.reflect.support.invoke.ReflectionHelper;
import lib.statusbar.tint.StatusBarHelper;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.milarex.app.R;
import com.milarex.app.util.DeviceInfoUtil;
import com.milarex.app.view.VerticalCenterImageSpan;
import com.facebook.common.file.FileTreeVisitor;
import com.facebook.common.file.FileUtils.CreateDirectoryException;
import com.facebook.common.file.FileUtils.FileDeleteException;
import com.facebook.common.file.FileUtils.ParentDirNotFoundException;
import com.facebook.common.file.FileUtils.RenameException;
import com.facebook.common.internal.Preconditions;
import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.DrawableParent;
import com.facebook.drawee.drawable.DrawableProperties;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.TransformAwareDrawable;
import com.facebook.drawee.drawable.TransformCallback;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.EncodedImage;
import com.ss.android.downloadlib.DownloadContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadUtils {
    /**
     * Relays one numeric status to every listener in the array by mapping each code to a callback:
     * 1 onPrepare, 2 onStart, 6 onFirstStart, 4 onProgress, 5 onRetry, 7 onRetryDelay, -1
     * onFailed, -2 and -5 onPause, -3 onSuccess, -4 onCanceled, -6 onFirstSuccess, -7 onIntercept.
     * A status outside this set reaches no listener.
     */
    public static void dispatchEvent(final int status, final SparseArray<DownloadEventListener> list, final boolean b, final com.ss.android.socialbase.downloader.DownloadTask downloadTask, final com.ss.android.socialbase.downloader.DownloadFailure downloadFailure) {
        // Nothing is dispatched when the flag is false or the array is null.
        if (!b) {
            return;
        }
        if (list == null) {
            return;
        }
        try {
            // Holding the lock on the array blocks any other code synchronized on the same array
            // from changing it during the loop; every listener callback runs while this lock is
            // held.
            synchronized (list) {
                for (int i = 0; i < list.size(); ++i) {
                    // Entries are visited by index, which for a SparseArray is ascending key
                    // order, and a null value is skipped rather than ending the loop.
                    final DownloadEventListener downloadEventListener = list.get(list.keyAt(i));
                    if (downloadEventListener == null) {
                        continue;
                    }
                    switch (status) {
                        case -7: {
                            // Code -7 goes only to listeners that are ProgressEventListener; plain
                            // listeners get nothing for it.
                            if (downloadEventListener instanceof ProgressEventListener) {
                                ((ProgressEventListener)downloadEventListener).onIntercept(downloadTask);
                                continue;
                            }
                            continue;
                        }
                        case -1: {
                            downloadEventListener.onFailed(downloadTask, downloadFailure);
                            continue;
                        }
                        case 5: {
                            downloadEventListener.onRetry(downloadTask, downloadFailure);
                            continue;
                        }
                        case 4: {
                            downloadEventListener.onProgress(downloadTask);
                            continue;
                        }
                        case -6: {
                            downloadEventListener.onFirstSuccess(downloadTask);
                            continue;
                        }
                        case -4: {
                            downloadEventListener.onCanceled(downloadTask);
                            continue;
                        }
                        case 6: {
                            downloadEventListener.onFirstStart(downloadTask);
                            continue;
                        }
                        case 7: {
                            downloadEventListener.onRetryDelay(downloadTask, downloadFailure);
                            continue;
                        }
                        case -5:
                        case -2: {
                            downloadEventListener.onPause(downloadTask);
                            continue;
                        }
                        case -3: {
                            downloadEventListener.onSuccess(downloadTask);
                            continue;
                        }
                        case 1: {
                            downloadEventListener.onPrepare(downloadTask);
                            continue;
                        }
                        case 2: {
                            downloadEventListener.onStart(downloadTask);
                            continue;
                        }
                    }
                }
            }
        }
        catch (Throwable t) {
            // A throwable from any listener abandons the loop and lands here, so listeners after
            // the failing one get no callback for this status.
            t.printStackTrace();
        }
    }
    
    /**
     * Looks up a string resource id by name in the app's own package. getIdentifier yields 0 for
     * an unknown name and any exception also yields 0, so callers must treat 0 as not found.
     */
    public static int getStringResId(final Context context, final String name) {
        try {
            return context.getResources().getIdentifier(name, "string", context.getPackageName());
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Makes sure the path is a directory and throws CreateDirectoryException when that can't be
     * done.
     */
    public static void ensureDirectory(final File file) {
        try {
            // A plain file at this path is deleted and replaced by a directory. If the delete
            // fails, the cause is FileDeleteException.
            if (file.exists()) {
                if (file.isDirectory()) {
                    return;
                }
                if (file.delete()) {
                    // A false result from mkdirs is not final: if the directory exists anyway, as
                    // when it was created concurrently, the call still succeeds.
                    if (file.mkdirs()) {
                        return;
                    }
                    if (file.isDirectory()) {
                        return;
                    }
                    throw new CreateDirectoryException(file.getAbsolutePath());
                }
                else {
                    throw new CreateDirectoryException(file.getAbsolutePath(), new FileDeleteException(file.getAbsolutePath()));
                }
            }
            else {
                // For a missing path, the exception is thrown only when mkdirs fails and no
                // directory exists afterwards.
                if (!file.mkdirs() && !file.isDirectory()) {
                    throw new CreateDirectoryException(file.getAbsolutePath());
                }
            }
        }
        catch (Throwable thrown) {
            // Failures, including CreateDirectoryException, reach the caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Looks up a color resource id by name in the app's package, following the same
     * 0-means-not-found rule as the string lookup.
     */
    public static int getColorResId(final Context context, final String name) {
        try {
            return context.getResources().getIdentifier(name, "color", context.getPackageName());
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Reads an int from the preferences file named after the package. A null context and a missing
     * key both give 0, so a stored 0 can't be told apart from an absent key. A key holding a
     * non-int value makes getInt throw ClassCastException.
     */
    public static int getPreferenceInt(final Context context, final String key) {
        if (context == null) {
            return 0;
        }
        final SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            return 0;
        }
        return sharedPreferences.getInt(key, 0);
    }
    
    /**
     * Prefixes the title with a tag icon chosen by shopType: "0" and "-1" pick one icon and "1"
     * picks the other. Any other value, including null, returns the title as a plain
     * SpannableString.
     */
    public static SpannableString createIconText(final Context context, final String shopType, final String title) {
        Drawable drawable = null;
        if ("0".equals(shopType) || "-1".equals(shopType)) {
            drawable = context.getResources().getDrawable(R.mipmap.ic_tag_taobao);
        }
        else if ("1".equals(shopType)) {
            drawable = context.getResources().getDrawable(R.mipmap.ic_tag_tmall);
        }
        if (drawable == null) {
            return new SpannableString(title);
        }
        // Two spaces are prepended and the span covers index 0 to 1, so the icon replaces only the
        // first space and the second keeps a gap before the title.
        final SpannableString spannableString = new SpannableString("  " + title);
        // An image span draws the drawable inside its bounds, which default to empty, so they are
        // set to the intrinsic size first or nothing would show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new VerticalCenterImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    
    /**
     * Looks up a view id resource by name in the app's package; 0 means not found or failed.
     */
    public static int getViewResId(final Context context, final String name) {
        try {
            return context.getResources().getIdentifier(name, "id", context.getPackageName());
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Returns "wifi", "mobile", "2g", "3g" or "4g". It returns null when there is no active,
     * available network, when the lookup is denied, or when the network is neither Wi-Fi nor
     * mobile.
     */
    public static String getNetworkTypeName(final Context context) {
        String s = null;
        NetworkInfo activeNetworkInfo;
        try {
            activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
        }
        catch (SecurityException ex) {
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            final int type = activeNetworkInfo.getType();
            if (ConnectivityManager.TYPE_WIFI == type) {
                s = "wifi";
            }
            else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Radio codes are grouped into labels: 1, 2, 4, 7, 11 and 16 give "2g"; 3, 5, 6,
                // 8, 9, 10, 12, 14, 15 and 17 give "3g"; 13, 18 and 19 give "4g". Any other code,
                // including 0, gives "mobile".
                switch (((TelephonyManager)context.getSystemService("phone")).getNetworkType()) {
                    default: {
                        s = "mobile";
                        break;
                    }
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16: {
                        s = "2g";
                        break;
                    }
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17: {
                        s = "3g";
                        break;
                    }
                    case 13:
                    case 18:
                    case 19: {
                        s = "4g";
                        break;
                    }
                }
            }
        }
        return s;
    }
    
    @NonNull
    public static ImageHeaderParser.ImageType getImageType(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream markableStreamWrapper, @NonNull final ArrayPool arrayPool) throws IOException {
        if (markableStreamWrapper == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream = markableStreamWrapper;
        // Each parser must start from the same point, which needs mark/reset. A stream without
        // that support is wrapped in a buffered stream whose buffer comes from the pool, and all
        // reads then go through the wrapper.
        if (!markableStreamWrapper.markSupported()) {
            markableStreamWrapper = new RecyclableBufferedInputStream(markableStreamWrapper, arrayPool);
            inputStream = markableStreamWrapper;
        }
        // The mark keeps up to 5,242,880 bytes replayable; a parser that reads further may make
        // reset fail with IOException.
        inputStream.mark(5242880);
        for (int i = 0, size = list.size(); i < size; ++i) {
            final ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                final ImageHeaderParser.ImageType type;
                if ((type = imageHeaderParser.getType(inputStream)) != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            }
            finally {
                // Reset runs in finally, so whether a parser throws, returns a type or returns
                // UNKNOWN, the stream is back at the mark before the next parser or the caller
                // reads.
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    
    /**
     * Writes one value into the package-named preferences file, choosing the put method by runtime
     * type: String, Boolean, Integer, Long or Float. Any other type, or null, writes nothing, yet
     * commit still runs. commit writes synchronously and blocks the calling thread until it
     * finishes.
     */
    public static void putPreference(final Context context, final String s, final Object o) {
        if (context == null) {
            return;
        }
        final SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        if (edit == null) {
            return;
        }
        if (o instanceof String) {
            edit.putString(s, (String)o);
        }
        else if (o instanceof Boolean) {
            edit.putBoolean(s, (boolean)o);
        }
        else if (o instanceof Integer) {
            edit.putInt(s, (int)o);
        }
        else if (o instanceof Long) {
            edit.putLong(s, (long)o);
        }
        else if (o instanceof Float) {
            edit.putFloat(s, (float)o);
        }
        edit.commit();
    }
    
    @NonNull
    public static String requireNotEmpty(@Nullable final String s) {
        if (TextUtils.isEmpty(s)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        return s;
    }
    
    /**
     * Returns the BSSID of the current Wi-Fi connection. It returns null when the service is
     * missing, when there is no connection info, or on any exception.
     */
    public static String getWifiBssid(final Context context) {
        final WifiManager wifiManager = (WifiManager)context.getSystemService("wifi");
        if (wifiManager == null) {
            return null;
        }
        try {
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                return connectionInfo.getBSSID();
            }
        }
        catch (Exception ex) {
            return null;
        }
        return null;
    }
    
    /**
     * Deletes a file, or a directory after emptying it through deleteContents; the two methods
     * recurse into each other down the tree. A directory whose contents couldn't all be removed
     * stays non-empty, so its own delete returns false.
     */
    public static boolean deleteRecursively(final File file) {
        if (file.isDirectory()) {
            deleteContents(file);
        }
        return file.delete();
    }
    
    /**
     * Rethrows t unchanged when it is an Error or RuntimeException. For null or a checked
     * exception it returns normally and leaves handling to the caller.
     */
    public static void throwIfFatal(final Throwable t) {
        if (t == null) {
            return;
        }
        if (Error.class.isInstance(t)) {
            throw Error.class.cast(t);
        }
        if (t == null) {
            return;
        }
        if (RuntimeException.class.isInstance(t)) {
            throw RuntimeException.class.cast(t);
        }
    }
    
    /**
     * Clears every box in list order; setChecked fires a box's change listener only when its state
     * actually changes.
     */
    public static void uncheckAll(final List<CheckBox> list) {
        final Iterator<CheckBox> iterator = list.iterator();
        while (iterator.hasNext()) {
            iterator.next().setChecked(false);
        }
    }
    
    /**
     * Throws IllegalArgumentException with the given message when the condition is false.
     */
    public static void checkArgument(final boolean b, @NonNull final String s) {
        if (!b) {
            throw new IllegalArgumentException(s);
        }
    }
    
    /**
     * Reads the value as a string and then parses it, so both 42 and "42" give 42. A null object,
     * a missing key (optString gives ""), a decimal such as 4.5 and non-numeric text all give 0.
     */
    public static long optLong(final JSONObject jsonObject, final String key) {
        long n = 0L;
        if (jsonObject == null) {
            return 0L;
        }
        final String optString = jsonObject.optString(key);
        try {
            n = Long.valueOf(optString);
            return n;
        }
        catch (NumberFormatException ex) {
            return n;
        }
    }
    
    /**
     * Restores a saved event model from "sp_ad_download_event", keyed by the id as a decimal
     * string, so id 17 reads key "17". A missing or empty entry gives null, as does text that
     * fails to parse as JSON.
     */
    public static com.ss.android.downloadad.DownloadEventModel loadDownloadEvent(final long id) {
        final SharedPreferences sharedPreferences = DownloadContext.getContext().getSharedPreferences("sp_ad_download_event", Context.MODE_PRIVATE);
        final String value = String.valueOf(id);
        com.ss.android.downloadad.DownloadEventModel downloadEventModel = null;
        try {
            final String string = sharedPreferences.getString(value, "");
            if (!TextUtils.isEmpty(string)) {
                downloadEventModel = com.ss.android.downloadad.DownloadEventModel.fromJson(new JSONObject(string));
            }
            return downloadEventModel;
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Darkens status-bar icons through one of three mechanisms chosen by mode: 0 and 1 set
     * vendor-specific window flags reached by reflection, and 3 sets the platform light-status-bar
     * flag. Other values, including 2, do nothing. Failures on the reflective paths are printed,
     * not thrown.
     */
    public static void setStatusBarDarkMode(final Activity activity, final int mode) {
        if (mode == 0) {
            try {
                final Window window = activity.getWindow();
                final Class<? extends Window> class1 = activity.getWindow().getClass();
                // Where the vendor class or its field doesn't exist, the lookup throws, the
                // exception is printed below, and the window is left unchanged.
                final Class<?> forName = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                final int int1 = forName.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(forName);
                class1.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE).invoke(window, int1, int1);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if (mode == 1) {
            try {
                final Window window2 = activity.getWindow();
                final WindowManager.LayoutParams attributes = window2.getAttributes();
                // The vendor constant is ORed into the vendor flags field so existing bits are
                // kept. setAttributes then hands the edited params back, which is what makes the
                // window apply them.
                final Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                final Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                declaredField.setAccessible(true);
                declaredField2.setAccessible(true);
                final int int2 = declaredField.getInt(null);
                final int int3 = declaredField2.getInt(attributes);
                declaredField2.setInt(attributes, int2 | int3);
                window2.setAttributes(attributes);
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
        else if (mode == 3 && Build.VERSION.SDK_INT >= 23) {
            // setSystemUiVisibility replaces the whole flag set, so earlier visibility flags on
            // the decor view are dropped. The result is dark icons with content laid out behind
            // the status bar. Below API 23, mode 3 does nothing.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
    
    /**
     * Encodes the string as ASCII, and a null string throws NullPointerException. "ASCII" names
     * US-ASCII, which every Java platform must support, so the catch branch is not expected to
     * run.
     */
    public static byte[] getAsciiBytes(final String s) {
        if (s != null) {
            try {
                return s.getBytes("ASCII");
            }
            catch (UnsupportedEncodingException ex) {
                throw new RuntimeException("ASCII not found!", ex);
            }
        }
        throw new NullPointerException();
    }
    
    /**
     * True only when an active network exists and reports itself available. Any exception, such as
     * from a null service or a missing permission, gives false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        boolean b = false;
        try {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                b = true;
            }
            return b;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    @NonNull
    public static <T> T checkNotNull(@Nullable final T t, @NonNull final String s) {
        if (t == null) {
            throw new NullPointerException(s);
        }
        return t;
    }
    
    /**
     * Walks the tree depth-first: preVisitDirectory, then each entry in listFiles order with
     * subdirectories fully visited before the next sibling, then postVisitDirectory. A directory
     * that can't be listed still gets both the pre and post calls.
     */
    public static void visitFiles(final File directory, final FileTreeVisitor fileVisitor) {
        fileVisitor.preVisitDirectory(directory);
        final File[] listFiles = directory.listFiles();
        if (listFiles != null) {
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                final File file = listFiles[i];
                if (file.isDirectory()) {
                    visitFiles(file, fileVisitor);
                }
                else {
                    fileVisitor.visitFile(file);
                }
            }
        }
        fileVisitor.postVisitDirectory(directory);
    }

    /**
     * Returns the name of the first account of the given type, or null when the context is null or
     * no such account exists.
     */
    public static String getAccountName(Context context, String accountType) {
        if (context == null || AccountManager.get(context) == null) {
            return null;
        }
        Account[] accountsByType = AccountManager.get(context).getAccountsByType(accountType);
        if (accountsByType == null || accountsByType.length <= 0) {
            return null;
        }
        return accountsByType[0].name;
    }

    /**
     * Compares both dimensions, scaled by toPixels, against the limits; with no limits, both must
     * reach 2048. Example: 1536 scales to 2048 and passes, while 1535 scales to 2046 and fails.
     */
    public static boolean isLargeEnough(int width, int height, ResizeOptions limits) {
        if (limits == null) {
            if (toPixels(width) < 2048.0f || toPixels(height) < 2048) {
                return false;
            }
            return true;
        } else if (toPixels(width) < limits.width || toPixels(height) < limits.height) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies bounds, changing configurations, level, visibility and state from the second drawable
     * onto the first. Nothing happens when either is null or both are the same object; setVisible
     * is passed false so no animation restarts.
     */
    public static void copyDrawableState(Drawable drawable, Drawable drawable2) {
        if (!(drawable2 == null || drawable == null || drawable == drawable2)) {
            drawable.setBounds(drawable2.getBounds());
            drawable.setChangingConfigurations(drawable2.getChangingConfigurations());
            drawable.setLevel(drawable2.getLevel());
            drawable.setVisible(drawable2.isVisible(), false);
            drawable.setState(drawable2.getState());
        }
    }

    /**
     * On API 21 and later the color goes straight onto the window and the method returns. Earlier
     * versions make the status bar translucent and enable a StatusBarHelper tinted with the color.
     */
    public static void setStatusBarColor(final Activity activity, final int statusBarColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(statusBarColor);
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            final Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
        else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        final StatusBarHelper statusBarHelper = new StatusBarHelper(activity);
        statusBarHelper.setTintEnabled(true);
        statusBarHelper.setTintColor(statusBarColor);
    }

    /**
     * Looks up a drawable resource in a caller-named package rather than the app's own; 0 means
     * not found or failed.
     */
    public static int getDrawableResId(Context context, String name, String packageName) {
        try {
            return context.getResources().getIdentifier(name, "drawable", packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Checks the leading bytes: {1,2,3} starts with {1,2} but not with {2}. An empty prefix always
     * matches, and either array being null throws NullPointerException.
     */
    public static boolean startsWith(byte[] bytes, byte[] prefix) {
        if (bytes == null) {
            throw new NullPointerException();
        }
        if (prefix == null) {
            throw new NullPointerException();
        }
        if (prefix.length > bytes.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends one placeholder per column, comma-separated, each qualified by the prefix with the
     * column name double-quoted. Prefix "t" with columns a and b gives t."a"=?,t."b"=?. An empty
     * array appends nothing, and the same builder is returned for chaining.
     */
    public static StringBuilder appendSelection(StringBuilder sb, String str, String[] strArr) {
        for (int i = 0; i < strArr.length; i++) {
            String str2 = strArr[i];
            sb.append(str);
            sb.append(".\"");
            sb.append(str2);
            sb.append('\"');
            sb.append("=?");
            if (i < strArr.length - 1) {
                sb.append(',');
            }
        }
        return sb;
    }

    /**
     * Deletes every entry under the directory through deleteRecursively and returns true only if
     * all of them succeeded. The &= operator doesn't short-circuit, so a failure doesn't stop
     * later entries from being tried. A path that lists as null gives true.
     */
    public static boolean deleteContents(final File file) {
        final File[] listFiles = file.listFiles();
        boolean b = true;
        if (listFiles != null) {
            for (int length = listFiles.length, i = 0; i < length; ++i) {
                b &= deleteRecursively(listFiles[i]);
            }
        }
        return b;
    }

    /**
     * Builds a DownloadInfo from the task's JSON extra: the longs "extra" and "ext_value" through
     * optLong, the string "log_extra" and the boolean "is_enable_backdialog". An empty extra
     * leaves the defaults 0, "" and false; text that fails to parse as JSON is printed, and the
     * defaults are used.
     */
    public static com.ss.android.downloadlib.DownloadInfo parseDownloadInfo(com.ss.android.socialbase.downloader.DownloadTask downloadTask) {
        long readLong;
        String extraJson = downloadTask.getExtra();
        long readLong2 = 0;
        long readLong3 = 0;
        boolean readBoolean = false;
        String readString = "";
        try {
            if (!TextUtils.isEmpty(extraJson)) {
                JSONObject jSONObject = new JSONObject(extraJson);
                readLong2 = optLong(jSONObject, "extra");
                readString = jSONObject.optString("log_extra");
                readBoolean = jSONObject.optBoolean("is_enable_backdialog");
                readLong3 = optLong(jSONObject, "ext_value");
            }
            // These three assignments swap the two longs, so readLong3 ends up with the "extra"
            // value and readLong2 with "ext_value". The catch repeats the swap, so the builder
            // below reads the same layout on both paths.
            readLong = readLong3;
            readLong3 = readLong2;
            readLong2 = readLong;
        } catch (Exception e) {
            e.printStackTrace();
            readLong = readLong3;
            readLong3 = readLong2;
            readLong2 = readLong;
        }
        com.ss.android.downloadlib.DownloadInfo.Builder downloadInfoBuilder = new com.ss.android.downloadlib.DownloadInfo.Builder();
        downloadInfoBuilder.extra = readLong3;
        downloadInfoBuilder.logExtra = readString;
        downloadInfoBuilder.enableBackDialog = readBoolean;
        downloadInfoBuilder.extValue = readLong2;
        return new com.ss.android.downloadlib.DownloadInfo(downloadInfoBuilder);
    }

    /**
     * Swaps width and height for 90 or 270 degree rotation, so the displayed size is what gets
     * tested. A 1000 by 3000 image rotated 90 is tested as 3000 wide and 1000 high. Null metadata
     * gives false.
     */
    public static boolean isImageLargeEnough(EncodedImage imageMetadata, ResizeOptions limits) {
        if (imageMetadata == null) {
            return false;
        }
        int rotationAngle = imageMetadata.getRotationAngle();
        return (rotationAngle == 90 || rotationAngle == 270) ? isLargeEnough(imageMetadata.getHeight(), imageMetadata.getWidth(), limits) : isLargeEnough(imageMetadata.getWidth(), imageMetadata.getHeight(), limits);
    }

    /**
     * Moves by renaming after deleting any existing target. On failure it picks a cause:
     * FileDeleteException when the target survives, ParentDirNotFoundException when the source's
     * parent is missing, FileNotFoundException when the source is missing, or no cause otherwise.
     * The cause is wrapped in RenameException, and null arguments throw NullPointerException.
     */
    public static void moveFile(final File source, final File target) {
        try {
            if (source == null) {
                throw new NullPointerException();
            }
            if (target == null) {
                throw new NullPointerException();
            }
            // The delete result is ignored here; a target that survives is reported through the
            // exists check below.
            target.delete();
            if (source.renameTo(target)) {
                return;
            }
            IOException cause = null;
            if (!target.exists()) {
                if (source.getParentFile().exists()) {
                    if (!source.exists()) {
                        cause = new FileNotFoundException(source.getAbsolutePath());
                    }
                }
                else {
                    cause = new ParentDirNotFoundException(source.getAbsolutePath());
                }
            }
            else {
                cause = new FileDeleteException(target.getAbsolutePath());
            }
            throw new RenameException("Unknown error renaming " + source.getAbsolutePath() + " to " + target.getAbsolutePath(), cause);
        }
        catch (Throwable thrown) {
            // Rethrows whatever was thrown above, including the RenameException, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies the properties only when both the drawable and the properties are non-null.
     */
    public static void applyDrawable(Drawable drawable, DrawableProperties properties) {
        if (!(drawable == null || properties == null)) {
            properties.applyTo(drawable);
        }
    }

    /**
     * Skips n bytes unless the stream ends first and returns the count actually skipped. skip may
     * return 0 without being at the end, so a single read tells a stall from the end: a byte read
     * counts as one skipped, and -1 stops. Example: asking for 10 with 4 left returns 4. A
     * negative n fails the Preconditions check.
     */
    public static long skipFully(InputStream in, long j) {
        try {
            if (in != null) {
                Preconditions.checkArgument(j >= 0);
                long j2 = j;
                while (j2 > 0) {
                    long skip = in.skip(j2);
                    if (skip <= 0) {
                        if (in.read() == -1) {
                            return j - j2;
                        }
                        skip = 1;
                    }
                    j2 -= skip;
                }
                return j;
            } else {
                throw new NullPointerException();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the callback on any non-null drawable; only a TransformAwareDrawable also receives the
     * transform callback.
     */
    public static void attachCallback(Drawable drawable, Drawable.Callback callback, TransformCallback transformCallback) {
        if (drawable != null) {
            drawable.setCallback(callback);
            if (drawable instanceof TransformAwareDrawable) {
                ((TransformAwareDrawable) drawable).setTransformCallback(transformCallback);
            }
        }
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        // The bar is always set to white first. With darkIcons false, nothing else changes.
        setStatusBarColor(activity, Color.WHITE);
        // The platform flag on API 23 and later comes first, and the vendor checks run only below
        // 23. On other devices no icon-darkening path is taken, so the bar is recolored light gray
        // in place of white.
        if (darkIcons) {
            if (Build.VERSION.SDK_INT >= 23) {
                setStatusBarDarkMode(activity, 3);
            } else if (DeviceInfoUtil.isMiui()) {
                setStatusBarDarkMode(activity, 0);
            } else if (DeviceInfoUtil.isFlyme()) {
                setStatusBarDarkMode(activity, 1);
            } else {
                setStatusBarColor(activity, Color.LTGRAY);
            }
        }
    }

    /**
     * Works like the image-type lookup but for orientation, with -1 meaning unknown both for a
     * null stream and when no parser answers. Parsers also receive the pool.
     */
    public static int getImageOrientation(@NonNull final List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        for (int i = 0, size = list.size(); i < size; ++i) {
            final ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                final int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            }
            finally {
                inputStream.reset();
            }
        }
        return -1;
    }

    /**
     * Reads until length bytes have arrived or the stream ends, and returns the count. Asking for
     * 100 from a stream holding 30 gives 30, and a length of 0 returns 0 without reading.
     */
    public static int readFully(InputStream in, byte[] buffer, int offset, int length) throws IOException {
        if (in == null) {
            throw new NullPointerException();
        }
        if (buffer == null) {
            throw new NullPointerException();
        }
        if (length < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        int total;
        int read;
        for (total = 0; total < length; total += read) {
            read = in.read(buffer, offset + total, length - total);
            if (read == -1) {
                break;
            }
        }
        return total;
    }

    /**
     * Drops a trailing ".0", so 2.0f gives "2" and 2.5f gives "2.5". Text in exponent form such as
     * 1.0E10 doesn't end in ".0" and stays as is.
     */
    public static String trimFloatString(float f) {
        String valueOf = String.valueOf(f);
        if (valueOf.endsWith(".0")) {
            return valueOf.substring(0, valueOf.indexOf("."));
        }
        return valueOf;
    }

    /**
     * Searches depth-first for the first ScaleTypeDrawable: the drawable itself, then a parent's
     * single child, then an ArrayDrawable's layers in index order. It returns null if none is
     * found. A drawable that is both a DrawableParent and an ArrayDrawable is searched only as a
     * parent.
     */
    public static ScaleTypeDrawable findRootDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof ScaleTypeDrawable) {
            return (ScaleTypeDrawable) drawable;
        }
        if (drawable instanceof DrawableParent) {
            return findRootDrawable(((DrawableParent) drawable).getDrawable());
        }
        if (drawable instanceof ArrayDrawable) {
            ArrayDrawable arrayDrawable = (ArrayDrawable) drawable;
            int layerCount = arrayDrawable.getNumberOfLayers();
            for (int i = 0; i < layerCount; i++) {
                ScaleTypeDrawable findRootDrawable = findRootDrawable(arrayDrawable.getDrawable(i));
                if (findRootDrawable != null) {
                    return findRootDrawable;
                }
            }
        }
        return null;
    }

    /**
     * Never returns normally; the declared return type lets callers write throw propagate(t).
     * Errors and runtime exceptions are rethrown as they are, checked ones are wrapped in
     * RuntimeException, and null throws NullPointerException.
     */
    public static RuntimeException propagate(Throwable th) {
        if (th != null) {
            throwIfFatal(th);
            throw new RuntimeException(th);
        }
        throw new NullPointerException();
    }

    /**
     * Folds two values into one hash: combineHash(1, 2) is (1 + 31) * 31 + 2 = 994. Overflow wraps
     * silently as int arithmetic.
     */
    public static int combineHash(int i, int i2) {
        return ((i + 31) * 31) + i2;
    }

    @SuppressLint({"PrivateApi"})
    public static Application getCurrentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Maps a status code to its reason phrase; any unlisted code, such as 299, gives "".
     */
    public static String getHttpReasonPhrase(int statusCode) {
        switch (statusCode) {
            case 100:
                return "Continue";
            case 101:
                return "Switching Protocols";
            case 102:
                return "Processing";
            case 200:
                return "OK";
            case 201:
                return "Created";
            case 202:
                return "Accepted";
            case 203:
                return "Non-Authoritative Information";
            case 204:
                return "No Content";
            case 205:
                return "Reset Content";
            case 206:
                return "Partial Content";
            case 207:
                return "Multi-Status";
            case 300:
                return "Multiple Choices";
            case 301:
                return "Moved Permanently";
            case 302:
                return "Move Temporarily";
            case 303:
                return "See Other";
            case 304:
                return "Not Modified";
            case 305:
                return "Use Proxy";
            case 306:
                return "Switch Proxy";
            case 307:
                return "Temporary Redirect";
            case 400:
                return "Bad Request";
            case 401:
                return "Unauthorized";
            case 402:
                return "Payment Required";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            case 405:
                return "Method Not Allowed";
            case 406:
                return "Not Acceptable";
            case 407:
                return "Proxy Authentication Required";
            case 408:
                return "Request Timeout";
            case 409:
                return "Conflict";
            case 410:
                return "Gone";
            case 411:
                return "Length Required";
            case 412:
                return "Precondition Failed";
            case 413:
                return "Request Entity Too Large";
            case 414:
                return "Request-URI Too Long";
            case 415:
                return "Unsupported Media Type";
            case 416:
                return "Requested Range Not Satisfiable";
            case 417:
                return "Expectation Failed";
            case 418:
                return "I'm a teapot";
            case 421:
                return "Too Many Connections";
            case 422:
                return "Unprocessable Entity";
            case 423:
                return "Locked";
            case 424:
                return "Failed Dependency";
            case 425:
                return "Unordered Collection";
            case 426:
                return "Upgrade Required";
            case 449:
                return "Retry With";
            case 451:
                return "Unavailable For Legal Reasons";
            case 500:
                return "Internal Server Error";
            case 501:
                return "Not Implemented";
            case 502:
                return "Bad Gateway";
            case 503:
                return "Service Unavailable";
            case 504:
                return "Gateway Timeout";
            case 505:
                return "HTTP Version Not Supported";
            case 506:
                return "Variant Also Negotiates";
            case 507:
                return "Insufficient Storage";
            case 510:
                return "Not Extended";
            case 509:
                return "Bandwidth Limit Exceeded";
            case 600:
                return "Unparseable Response Headers";
            default:
                return "";
        }
    }

    /**
     * Writes two lowercase hex digits per byte, high nibble first: {0x0F, (byte)0xA0} gives
     * "0fa0". Masking with 255 stops negative bytes from sign-extending. Null gives null and an
     * empty array gives "".
     */
    public static String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        char[] charArray = "0123456789abcdef".toCharArray();
        char[] cArr = new char[(bArr.length << 1)];
        for (int i = 0; i < bArr.length; i++) {
            int i2 = bArr[i] & 255;
            int i3 = i << 1;
            cArr[i3] = charArray[i2 >>> 4];
            cArr[i3 + 1] = charArray[i2 & 15];
        }
        return new String(cArr);
    }

    /**
     * Closes the object and swallows IOException; null is ignored, and runtime exceptions still
     * propagate.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        }
        catch (IOException ex) {}
    }

    /**
     * Invokes the hidden android.os.FileUtils.setPermissions reflectively with the path, mode i
     * and -1 for both remaining arguments; its result is discarded.
     */
    public static void setFilePermissions(String str, int i) {
        ReflectionHelper.invokeStatic("android.os.FileUtils", "setPermissions", new Object[]{str, i, -1, -1});
    }

    /**
     * Same quiet close for a ZipFile: null is ignored and IOException is swallowed.
     */
    public static void closeQuietly(final ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        try {
            zipFile.close();
        }
        catch (IOException ex) {}
    }

    // Scales the alpha channel of a color by an alpha value in the range 0..255.
    public static int multiplyAlpha(int n, int n2) {
        // Example: color 0x80FF0000 with n2 = 128 gives 128 + (128 >> 7) = 129, then 0x80 * 129 =
        // 16512, and >> 8 gives 64 = 0x40, so the result is 0x40FF0000. Adding n2 >> 7 adds 1 for
        // n2 of 128 or more, bringing the divide by 256 closer to a divide by 255. 255 returns the
        // color unchanged and 0 strips the alpha.
        if (n2 == 255) {
            return n;
        }
        if (n2 == 0) {
            return n & 0xFFFFFF;
        }
        return n & 0xFFFFFF | (n >>> 24) * (n2 + (n2 >> 7)) >> 8 << 24;
    }

    /**
     * True for positive values other than 7 and 8; zero and negatives give false.
     */
    public static boolean isRedirectCode(int i) {
        return i > 0 && i != 7 && i != 8;
    }

    /**
     * Ignores its argument and does nothing.
     */
    public static final void noOp(String str) {
    }

    /**
     * True only for -1 and -7, the two codes that dispatchEvent sends to onFailed and onIntercept.
     */
    public static boolean isFailureCode(int i) {
        return i == -1 || i == -7;
    }

    /**
     * Scales by 1.3333334, about 4/3, and truncates toward zero: 1536 gives 2048 and 300 gives
     * 400. Products beyond the int range clamp to Integer.MAX_VALUE.
     */
    public static int toPixels(int i) {
        return (int) (((float) i) * 1.3333334f);
    }

    /**
     * Returns language and country joined by an underscore, such as "en_US"; a locale with no
     * country gives "en_". Any failure gives "".
     */
    public static String getLocaleString(Context context) {
        Locale locale;
        String str = null;
        try {
            locale = context.getResources().getConfiguration().locale;
            str = locale.getLanguage() + "_" + locale.getCountry();

        } catch (Throwable th) {
        }
        if (str == null) {
            return "";
        }
        return str.trim();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is to an erased type variable, so it does no runtime check, and the original
        // throwable is thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(t) so the compiler sees that path end.
        throw (T) thrown;
    }
}
