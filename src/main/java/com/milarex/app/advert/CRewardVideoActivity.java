/*
 * Full-screen activity that requests one vertical CSJ reward video as soon as it is created and
 * plays it as soon as it loads. The activity is itself the load listener, the playback listener
 * and the download listener, so the SDK events for this ad land in its own methods. Load errors,
 * video errors and the close event end in finishWithState, which hands a result back to the
 * launching screen. onRewardVerify has to arrive before onAdClose for the result to count as
 * rewarded.
 */
package com.milarex.app.advert;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.LoadUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.milarex.app.util.CommonUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 显示激励视频广告
 */
public class CRewardVideoActivity extends RxAppCompatActivity
        implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {

    /** Set by the SDK's reward check; only a verified reward closes with success. */
    private boolean rewardVerified;

    /**
     * Builds a request for a single 1080x1920 vertical video that carries a reward amount of 1,
     * with CommonUtils.getImei as the user id, and starts the load. The result arrives in
     * onRewardVideoAdLoad or in onError.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent()!=null&&getIntent().hasExtra("fanbei")){
            getIntent().getBooleanExtra("fanbei",false);
        }

        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        ttAdManager.requestPermissionIfNecessary(this);
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("淘淘币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(CommonUtils.getImei())//用户id,必传参数
                .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, this);

        // Keeps a launch counter in the stored value insp_video_stage: the value is read, raised
        // by one and written back, so 3 becomes 4. This runs right after the load request, whether
        // or not the ad later loads.
        int stage=LoadUtils.getPreferenceInt(this,"insp_video_stage");
        stage++;
        LoadUtils.putPreference(this,"insp_video_stage",stage);

    }

    @Override
    public void onIdle() {

    }

    /**
     * The interaction and download listeners are attached before showRewardVideoAd, so events from
     * playback reach this activity. The video is shown at once, without waiting for
     * onRewardVideoCached.
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        ttRewardVideoAd.setRewardAdInteractionListener(this);
        ttRewardVideoAd.setDownloadListener(this);
        ttRewardVideoAd.showRewardVideoAd(this);
    }

    @Override
    public void onRewardVideoCached() {

    }

    /**
     * A load failure finishes the activity with state -1 before anything is shown.
     */
    @Override
    public void onError(int code, String message) {
        finishWithState(-1);
    }

    public void onVideoError() {
        finishWithState(-1);
    }

    /**
     * Only the boolean is kept; the int and the string are not used. A later false overwrites an
     * earlier true.
     */
    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        rewardVerified = b;
    }

    public void onVideoComplete() {

    }

    /**
     * Closing counts as success (state 1) only after onRewardVerify verified the reward; a video
     * skipped or closed before that gives state 0.
     */
    public void onAdClose() {
        finishWithState(rewardVerified ? 1 : 0);
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onSkippedVideo() {

    }

    /**
     * Reuses the launching intent and returns result code 2002 with reqcode 2001 and state (-1
     * failure, 0 closed without the reward, 1 rewarded). Callers must match these exact values.
     */
    private void finishWithState(int state){
        Intent intent = getIntent();
        intent.putExtra("reqcode",2001);
        intent.putExtra("state",state);
        setResult(2002,intent);
        finish();
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty and does not call super, so Back does not close this screen; it ends only through
     * finishWithState.
     */
    @Override
    public void onBackPressed() {

    }
}
