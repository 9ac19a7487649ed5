/*
 * Sets up process-wide services when the application starts: onCreate records the application
 * context and screen size in static fields and registers activity lifecycle callbacks. It then
 * initialises WebView storage, Fresco, OkHttp, Realm, analytics, a subclass hook and the ad SDK,
 * in that order. Static getters expose the context, screen size and current activity to the rest
 * of the app, and return null or 0 until onCreate has run. The video proxy cache server is created
 * lazily on first request and then shared.
 */
package com.milarex.app.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.danikula.videocache.HttpProxyCacheServer;
import com.milarex.app.db.AppMigration;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.util.widget.VideoCacheFileNameGenerator;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 自定义的基础 Application
 */
public abstract class BaseApplication extends Application {
	private static Context appContext;
	private static int screenWidth, screenHeight;
	/**
	 * Package-private static returned by getCurrentActivity.
	 */
	static Activity currentActivity;
  int pendingFlag;
  private HttpProxyCacheServer proxyCacheServer;
  /**
   * Created with this application and registered early in onCreate.
   */
  private ActivityLifecycleCallbacks activityLifecycleCallbacks = new ActivityLifecycleTracker(this);

	public static Context getAppContext() {
		return appContext;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

  /**
	 * 供子类扩展的初始化钩子，在 onCreate 中调用，默认空实现
	 */
	protected void initAfterCreate() {

	}

  private HttpProxyCacheServer createProxyCacheServer() {
    // The cache cap is 1024 * 1024 * 1024 bytes, i.e. 1 GiB, and cached file names come from
    // VideoCacheFileNameGenerator.
    return new HttpProxyCacheServer.Builder(this).maxCacheSize(1024 * 1024 * 1024)
        .fileNameGenerator(new VideoCacheFileNameGenerator()).build();
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // MultiDex must be installed here, before onCreate, so that classes in secondary dex files can
    // load on older platform versions.
    MultiDex.install(this);
	}

  protected void initTTAdSdk() {
    if (TextUtils.isEmpty("YOUR_TT_APP_ID")) {
      return;
    }
    // Gives the ad SDK the package name as the app name, turns debug output off and enables its
    // multi-process support.
    TTAdSdk.init(this, new TTAdConfig.Builder()
        .appId("YOUR_TT_APP_ID")
        .appName(this.getPackageName())
        .useTextureView(true)
        .titleBarTheme(1)
        .allowShowNotify(true)
        .allowShowPageWhenScreenLock(true)
        .debug(false)
        .directDownloadNetworkType(4, 3, 5, 1)
        .supportMultiProcess(true)
        .build());
  }

  protected void initFresco() {
    DiskCacheConfig.Builder diskCacheConfigBuilder = DiskCacheConfig.newBuilder(this);
    // The disk cache lives in an images folder under the external cache directory, capped at
    // 314572800 bytes, i.e. 300 MiB.
    diskCacheConfigBuilder.setBaseDirectoryPath(this.getExternalCacheDir());
    diskCacheConfigBuilder.setBaseDirectoryName("images");
    diskCacheConfigBuilder.setMaxCacheSize(314572800L);
    DiskCacheConfig diskCacheConfig = diskCacheConfigBuilder.build();
    Supplier<MemoryCacheParams> liveSupplier = () -> {
      // The cast applies to maxMemory before the division; a 256 MiB heap gives 268435456 / 3 =
      // 89478485 bytes for both the cache size and the eviction queue, with entry counts and entry
      // size unbounded.
      int maxSize = (int) Runtime.getRuntime().maxMemory() / 3;
      return new MemoryCacheParams(maxSize, Integer.MAX_VALUE, maxSize, Integer.MAX_VALUE, Integer.MAX_VALUE);
    };
    MemoryTrimmableRegistry trimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
    trimmableRegistry.registerMemoryTrimmable(ImageMemoryTrimmable.INSTANCE);
    ImagePipelineConfig.Builder imagePipelineConfigBuilder = ImagePipelineConfig.newBuilder(this);
    imagePipelineConfigBuilder.setMainDiskCacheConfig(diskCacheConfig);
    imagePipelineConfigBuilder.setBitmapMemoryCacheParamsSupplier(liveSupplier);
    imagePipelineConfigBuilder.setMemoryTrimmableRegistry(trimmableRegistry);
    // Downsampling lets the ResizeOptions requested in BaseAdapter shrink images while they
    // decode.
    imagePipelineConfigBuilder.setDownsampleEnabled(true);
    Fresco.initialize(this, imagePipelineConfigBuilder.build());
  }

  protected void initOkHttp() {
    // Every request gets JSON Accept and Content-Type headers plus a User-Type header, keeping its
    // original method and body.
    Interceptor headersInterceptor = (chain) -> {
      Request original = chain.request();
      Request.Builder requestBuilder = original.newBuilder()
          .addHeader("Accept", "application/json")
          .addHeader("Content-Type", "application/json; charset=utf-8")
          .method(original.method(), original.body());
      requestBuilder.addHeader("User-Type", "MOBILE");
      return chain.proceed(requestBuilder.build());
    };
    CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
    // Connect, read and write each time out after 6 seconds, and cookies persist across launches
    // through PersistentCookieStore.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .connectTimeout(6, TimeUnit.SECONDS)
        .readTimeout(6, TimeUnit.SECONDS)
        .writeTimeout(6, TimeUnit.SECONDS)
        .cookieJar(cookieJar)
        .build();
    // Installs this client globally, so every OkHttpUtils call shares the interceptor, timeouts
    // and cookies.
    OkHttpUtils.initClient(okHttpClient);
  }

  protected void initRealm() {
    // Realm.init must come before any configuration is built.
    Realm.init(this);
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.name(this.getPackageName() + ".realm");
    // Tying the schema version to the app version code means a database written by an older
    // version code is passed through AppMigration when opened.
    builder.schemaVersion(CommonUtils.getVersionCode());
    builder.migration(new AppMigration());
    RealmConfiguration conf = builder.build();
    Realm.setDefaultConfiguration(conf);
  }

  protected void initUmeng() {
    UMConfigure.init(this, "YOUR_UMENG_APP_KEY", CommonUtils.getChannelId(), UMConfigure.DEVICE_TYPE_PHONE, "");
    UMConfigure.setLogEnabled(false);
    UMConfigure.setEncryptEnabled(true);
    UMConfigure.setProcessEvent(true);//支持多进程打点
    // Automatic page collection works together with the onResume and onPause calls made in
    // BaseActivity.
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
  }

  public void setWebViewDataDirectorySuffix() {
    // From Android P, WebView data directories cannot be shared between processes, so any process
    // other than the main one (whose name equals the package name) gets its process name as a
    // suffix. The current process name is found by matching its pid among the running processes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Context appContext = this.getApplicationContext();
      String processName = null;
      if (appContext != null) {
        ActivityManager manager = (ActivityManager)(appContext.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
          if (process.pid == pid) {
            processName = process.processName;
            break;
          }
        }
      }
      String packageName = this.getApplicationInfo().packageName;
      if (!packageName.equals(processName)) {
        WebView.setDataDirectorySuffix(processName);
      }
    }

  }

  @Override
  public void onCreate() {
	  super.onCreate();
		// Stored first because the display lookup below and the static getter rely on it.
		appContext = getApplicationContext();
    float[] arr = new float[5];
    Display display = ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    DisplayMetrics metrics = new DisplayMetrics();
    display.getMetrics(metrics);
    arr[0] = metrics.widthPixels;
    arr[1] = metrics.heightPixels;
    arr[2] = metrics.densityDpi;
    arr[3] = metrics.xdpi;
    arr[4] = metrics.ydpi;
    // Only width and height are kept, in pixels.
    screenWidth = (int) arr[0];
    screenHeight = (int) arr[1];
    registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    // This has to run before any WebView is created in this process.
    setWebViewDataDirectorySuffix();
    initFresco();
    initOkHttp();
    initRealm();
    initUmeng();
		// The subclass hook runs after the core libraries are ready and before the ad SDK starts.
		initAfterCreate();
		initTTAdSdk();
    // A global RxJava error handler keeps undeliverable errors from reaching the thread's
    // uncaught-exception handler; this one only builds a string from the message.
    RxJavaPlugins.setErrorHandler(throwable -> new StringBuilder("application:").append(throwable.getMessage()).toString());
  }

  public static Activity getCurrentActivity() {
	  return currentActivity;
  }

  /**
   * The first call creates the server and stores it on the application instance, and later calls
   * return that same server. The context's application must be a BaseApplication, or the cast
   * fails.
   */
  public static HttpProxyCacheServer getProxyCacheServer(Context context) {
    BaseApplication app = (BaseApplication) context.getApplicationContext();
    HttpProxyCacheServer cacheServer = app.proxyCacheServer;
    if (cacheServer == null) {
      cacheServer = app.createProxyCacheServer();
      app.proxyCacheServer = cacheServer;
    }
    return cacheServer;
  }
}
