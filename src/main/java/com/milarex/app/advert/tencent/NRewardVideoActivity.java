package com.milarex.app.advert.tencent;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.LoadUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Host screen for one rewarded video. It loads on create, shows once loaded, and every exit path
 * finishes with result code 2002.
 */
public class NRewardVideoActivity extends RxAppCompatActivity implements RewardVideoADListener {
    private RewardVideoAD rewardVideoAd;
    /** Set when the SDK grants the reward; only then does a close count as success. */
    private boolean rewarded;

    @Override
    public void onBackPressed() {
        // Back navigation is ignored on this screen
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("fanbei")) {
            getIntent().getBooleanExtra("fanbei", false);
        }
        // This activity is its own listener, so the load, close and error callbacks below all
        // arrive here.
        rewardVideoAd = new RewardVideoAD(this, "1", "1", this);
        rewardVideoAd.loadAD();
        LoadUtils.putPreference(this, "insp_video_stage", 0);
    }

    @Override
    public void onADLoad() {
        // The hasShown check keeps a repeated onADLoad from showing the same ad a second time.
        if (rewardVideoAd != null && !rewardVideoAd.hasShown()) {
            rewardVideoAd.showAD();
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {
        rewarded = true;
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        // The caller's own intent is returned, so its extras come back too. State 1 marks a close
        // after the reward, 0 one before it (skipped or closed early).
        Intent intent = getIntent();
        intent.putExtra("reqcode", 2001);
        intent.putExtra("state", rewarded ? 1 : 0);
        setResult(2002, intent);
        finish();
    }

    @Override
    public void onError(AdError adError) {
        // Same result shape as onADClose, but state -1 marks the error path.
        Intent intent = getIntent();
        intent.putExtra("reqcode", 2001);
        intent.putExtra("state", -1);
        setResult(2002, intent);
        finish();
    }

}
