/*
 * Runs the launch screen: it records the first launch, gets agreement and permissions, then picks
 * a plain wait or a splash ad before opening MainActivity. onCreate requests requiredPermissions
 * or shows PrivacyDialog. onRequestPermissionsResult then starts a countdown when init_guide_date
 * reads 0, and otherwise asks the server about ads. The stored splash_ad_stage chooses
 * SplashAdHelper or SplashAdManager, and their callbacks move that stage on. Timers, ad callbacks
 * and onResume all meet in startMainActivity.
 */
package com.milarex.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.LoadUtils;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.milarex.app.MainActivity;
import com.milarex.app.R;
import com.milarex.app.advert.SplashAdHelper;
import com.milarex.app.advert.SplashCallback;
import com.milarex.app.advert.tencent.SplashAdManager;
import com.milarex.app.base.BaseApplication;
import com.milarex.app.callback.ResponseCallback;
import com.milarex.app.callback.SimpleCallback;
import com.milarex.app.dialog.PrivacyDialog;
import com.milarex.app.util.CommonUtils;
import com.milarex.app.view.CircleProgress;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class SplashActivity extends RxAppCompatActivity {

    /**
     * Phone state, external storage read and write, and coarse and fine location;
     * requestPermissions checks and requests them together.
     */
    static final String[] requiredPermissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private RxPermissions rxPermissions;
    /**
     * Read once in onCreate; loadSplashAd asks for an ad of full width and 80% of the height, so a
     * 2000 px tall screen gives 1600.
     */
    private int screenWidth, screenHeight;
    private int selectedIndex = 0;

    /**
     * adContainer is the inflated root used as the content view and receives the ad views;
     * advContent is assigned by SplashActivity_ViewBinding.
     */
    RelativeLayout advContent, adContainer;
    FrameLayout skipLayout;
    CircleProgress progress;

    /**
     * Shared by tencentAdListener, onPause and onResume: together they hold back the jump while
     * the activity is paused after an ad click.
     */
    boolean adClicked = false, paused = false, adClosed = false;

    /**
     * Copy of splash_ad_stage read in loadSplashAd; the ad callbacks store adStage + 1 or 0 from
     * it for the next launch.
     */
    int adStage;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LoadUtils.getPreferenceInt(newBase, "splash_ad_stage");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adContainer = (RelativeLayout) getLayoutInflater().inflate(R.layout.ad_splash_layout, null);
        setContentView(adContainer);

        SharedPreferences sp = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        // Only whether the "firstapp" key exists counts, not its value. When it is absent,
        // LoadUtils.putPreference gets the key and the current time.
        boolean isfirst = sp != null && sp.contains("firstapp");
        if (!isfirst)
            LoadUtils.putPreference(this, "firstapp", System.currentTimeMillis());
        screenWidth = BaseApplication.getScreenWidth();
        screenHeight = BaseApplication.getScreenHeight();

        //权限申请
        rxPermissions = new RxPermissions(this);
        // A stored user_argument of 0 means no agreement yet, so PrivacyDialog is shown instead of
        // asking for permissions.
        boolean agreed = LoadUtils.getPreferenceInt(this, "user_argument") != 0;
        if (agreed) {
            //权限申请
            requestPermissions(requiredPermissions);
        } else {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCallback(new SplashDialogListener(this, privacyDialog));
            privacyDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Example: a SplashAdManager ad is clicked, the activity pauses, and onClose only sets
        // adClosed; on return all three flags are true and MainActivity opens here.
        if (adClicked && paused && adClosed) startMainActivity();
        paused = false;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Also called directly by requestPermissions when every permission is already granted; the
        // grant results are not read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A stored init_guide_date of 0 takes the 3-second countdown path; any other value asks
        // the server whether to show an ad.
        int isInited = LoadUtils.getPreferenceInt(getApplicationContext(), "init_guide_date");
        if (isInited == 0) {
            SimpleCallback listener = new SplashCountdownListener(this);
            listener.onFinish();
            Long.valueOf(3);
            // Emits every second, starting at once, and ends with the tick of 3. CommonUtils.countdownTick
            // receives the total of 3 and the tick number.
            Flowable.interval(0, 1, TimeUnit.SECONDS).take(4)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).doOnNext(aLong -> {
                CommonUtils.countdownTick(3, listener, aLong);
            }).subscribe();
        } else {
            // Maps the server reply: "0" stores ad state 0 and jumps after 2000 ms, "1" stores 1
            // and loads a splash ad, and anything else, an empty body or a failed call acts like
            // "1".
            ResponseCallback callback = new ResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        if (response.equals("0")) {
                            CommonUtils.setAdState(getApplicationContext(), 0);
                            waitThenJump(2000);
                            return;
                        } else if (response.equals("1")) {
                            CommonUtils.setAdState(getApplicationContext(), 1);
                            loadSplashAd();
                            return;
                        }
                    }
                    onFailure(-1, null);
                }

                @Override
                public void onFailure(int errorCode, Exception e) {
                    CommonUtils.setAdState(getApplicationContext(), 1);
                    loadSplashAd();
                }
            };
            String cId = CommonUtils.getChannelId();
            String imei = CommonUtils.getImei();
            String imsi = CommonUtils.getImsi();
            int vscode = CommonUtils.getVersionCode();
            String vsCode = "" + vscode;
            String appId = "YOUR_APP_ID";
            String utoken = CommonUtils.generateUuid();
            String today = CommonUtils.formatNow("yyyy-MM-dd");
            String params = "";
            // Joins the non-null values in this fixed order, each prefixed with "_", with appId
            // twice; a null is skipped with no empty slot, so A, null, C, C, D, E gives
            // "_A_C_C_D_E".
            for (Object key : new Object[]{vsCode, cId, appId, appId, utoken, today}) {
                if (key != null) {
                    params += "_" + key;
                }
            }
            // vsCode is "" plus an int and never null, so params always starts with "_" and
            // substring(1) only removes that underscore; the MD5 of the rest is sent as token.
            params = params.substring(1);
            params = CommonUtils.md5(params);
            // The reply reaches callback above; utoken is sent as generated, while token carries
            // the hash.
            new PostFormBuilder().url("https://api.service.example/api/v2/app/hsg/d/open")
                    .addParams("cid", cId).addParams("imei", imei).addParams("imsi", imsi).addParams("vscode", vsCode).addParams("appid", appId).addParams("token", params).addParams("utoken", utoken).build().execute(callback);

            // type is the literal "0", so this runs on every call right after the request is sent:
            // ad state 0 is stored and a 3000 ms jump is set, which moves on even without a reply.
            String type = "0";
            if (!TextUtils.isEmpty(type)) {
                CommonUtils.setAdState(getApplicationContext(), 0);
                waitThenJump(3000);
            }
        }
    }

    /**
     * Ad skip, ad timeout, ad close, onResume and the countdown can each call this. The first call
     * starts MainActivity and finishes this screen; later ones do nothing. selectedIndex stays 0
     * in this class.
     */
    final synchronized void startMainActivity() {
        if (isFinishing()) return;
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("index", selectedIndex);
        startActivity(mainIntent);
        finish();
    }

    final synchronized void startGuideActivity() {
        Intent guideIntent = new Intent(getApplicationContext(), GuideActivity.class);
        guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        guideIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        guideIntent.putExtra("index", selectedIndex);
        startActivity(guideIntent);
        finish();
    }

    /**
     * Chooses the ad source from splash_ad_stage, re-read on each call: 0 loads through
     * SplashAdHelper, 1 through SplashAdManager.
     */
    final void loadSplashAd() {
        adStage = LoadUtils.getPreferenceInt(this, "splash_ad_stage");
        switch (adStage) {
            case 0:
                // Both ids are non-empty literals, so SplashAdHelper is used here; the else branch
                // runs only with an empty id.
                if (!TextUtils.isEmpty("YOUR_AD_APP_ID") && !TextUtils.isEmpty("YOUR_SPLASH_SLOT_ID")) {
                    SplashAdHelper.getInstance(this).loadSplashAd(screenWidth, (int) (screenHeight * 0.80), 3000, new SplashAdHelper.SplashLoadCallback() {
                        @Override
                        public void onSplashLoaded(TTSplashAd ttSplashAd) {
                            // A loaded ad is bound to adCallback before its view is added to
                            // adContainer; a null ad falls back to a 2000 ms jump.
                            if (ttSplashAd != null) {
                                SplashAdHelper.getInstance(getApplicationContext()).bindSplashAd(ttSplashAd, adCallback);
                                adContainer.addView(ttSplashAd.getSplashView());
                            } else {
                                waitThenJump(2000);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String er) {
                            LoadUtils.putPreference(getApplicationContext(), "splash_ad_stage", adStage + 1);
                            waitThenJump(2000);
                        }
                    });
                    break;
                } else {
                    loadTencentSplash();
                }
                break;
            case 1:
                loadTencentSplash();
                break;
        }
    }

    /**
     * Both ids are the literal "1", so the ad is shown into adContainer with tencentAdListener;
     * the wait branch runs only with an empty id.
     */
    private void loadTencentSplash() {
        String id1 = "1";
        String id2 = "1";
        if (!TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2)) {
            SplashAdManager.getInstance(this).show(adContainer, tencentAdListener);
        } else {
            waitThenJump(2000);
        }
    }

    /**
     * Callbacks for the SplashAdHelper ad: showing it stores stage 1 so the next launch tries
     * SplashAdManager, and skip or time-over open MainActivity.
     */
    SplashCallback adCallback = new SplashCallback() {
        @Override
        public void onAdShow() {
            LoadUtils.putPreference(getApplicationContext(), "splash_ad_stage", adStage + 1);
        }

        @Override
        public void onDownloadActive() {
        }

        @Override
        public void onAdSkip() {
            startMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            startMainActivity();
        }

        @Override
        public void onAdClicked() {
        }
    };

    /**
     * Callbacks for the SplashAdManager ad: no-ad and present both reset the stage to 0, so the
     * next launch tries SplashAdHelper again; no-ad also jumps after 2000 ms.
     */
    private SplashAdManager.SplashCallback tencentAdListener = new SplashAdManager.SplashCallback() {
        @Override
        public void onNoAd() {
            LoadUtils.putPreference(getApplicationContext(), "splash_ad_stage", 0);
            waitThenJump(2000);
        }

        @Override
        public void onPresent() {
            LoadUtils.putPreference(getApplicationContext(), "splash_ad_stage", 0);
        }

        @Override
        public void onClick() {
            // Only this listener sets adClicked; adCallback.onAdClicked leaves it false.
            if (!adClicked) adClicked = true;
        }

        @Override
        public void onClose() {
            // Example: without a click, or after a click once resumed, MainActivity opens now;
            // after a click while still paused, the jump waits for onResume, which needs adClosed
            // set below.
            if (!adClicked || !paused) {
                startMainActivity();
            }
            adClosed = true;
        }
    };

    /**
     * The listener's onStart is what opens MainActivity. Ticks come every millisecond up to the
     * total, and countdownTickMillis receives the total in millis.
     */
    private void waitThenJump(long millis) {
        SimpleCallback listener = new SimpleCallback<Long>() {
            @Override
            public void onStart() {
                startMainActivity();
            }
        };
        listener.onFinish();
        Long.valueOf(millis);
        // take(millis + 1) emits ticks 0 through millis, so 2000 gives 2001 ticks.
        Flowable.interval(0, 1, TimeUnit.MILLISECONDS).take(millis + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnNext(aLong -> {
            CommonUtils.countdownTickMillis(millis, listener, aLong);
        }).subscribe();
    }

    void requestPermissions(String... permissions) {
        if (rxPermissions != null) {
            boolean granted = true;
            // If every permission is already granted, the loop ends with granted true and no
            // request is made: the screen goes on as after an answer.
            for (String permission : permissions) {
                granted = rxPermissions.isGranted(permission);
                if (!granted) break;
            }
            if (!granted) {
                // After a 10 ms timer, ensureEach requests every permission and emits one result
                // per permission on the main thread; only READ_PHONE_STATE is looked at.
                Observable.timer(10, TimeUnit.MILLISECONDS).compose(rxPermissions.ensureEach(permissions)).observeOn(AndroidSchedulers.mainThread()).subscribe(permission -> {
                    if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                        boolean allowed = permission.granted;
                    }
                });
            } else {
                // A new int array is all zeros, the value of PackageManager.PERMISSION_GRANTED, so
                // it reads as every permission granted.
                onRequestPermissionsResult(0, permissions, new int[permissions.length]);
            }
        }
    }
}
