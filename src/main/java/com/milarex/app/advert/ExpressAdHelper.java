/*
 * Loads template (express) feed ads, trying CSJ first and falling back to GDT when CSJ reports a
 * load error. preload issues the CSJ request to ExpressLoadListener, which either renders the ads
 * through renderNativeExpressAd or renderNativeExpressAds, or calls loadGdtExpressAd on failure;
 * GDT results go to GdtExpressListener. The helper is a shared singleton whose activity and
 * loadMore are overwritten by each getInstance call, so a load uses whichever activity was passed
 * last. Results reach the caller through the AdCallback handed to preload, which the listeners
 * null-check before use.
 */
package com.milarex.app.advert;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.milarex.app.util.CommonUtils;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.util.ArrayList;
import java.util.List;

/**
 * 优量汇和穿山甲专用帮助类
 * 穿山甲优先
 * 优量汇失败则回调失败
 **/
public class ExpressAdHelper {
    /**
     * Creates the CSJ ad native, serves the px-to-dp conversions and hosts the dislike dialogs and
     * the GDT ad. getInstance replaces it on every call.
     */
    private Activity activity;
    private static ExpressAdHelper instance;

    public ExpressAdHelper(Activity activity){
        this.activity=activity;
    }

    /**
     * Singleton; each call hands in the current activity and overwrites loadMore, which
     * ExpressLoadListener reads only when a CSJ result comes back.
     */
    public static ExpressAdHelper getInstance(Activity activity,boolean loadMore){
        if (instance==null)
            instance=new ExpressAdHelper(activity);
        instance.activity=activity;
        instance.loadMore=loadMore;
        return instance;
    }
    /**
     * Same as the two-argument form with loadMore set to false, so a CSJ result renders only its
     * first ad.
     */
    public static ExpressAdHelper getInstance(Activity activity){
        if (instance==null)
            instance=new ExpressAdHelper(activity);
        instance.activity=activity;
        instance.loadMore=false;
        return instance;
    }

    /**
     * tag决定使用的穿山甲广告位和宽高比
     */
    public void preload(int tag, int adCount, int cWidth, AdCallback callback){
        // The CSJ path runs whenever this app id string is non-empty. The GDT block below is
        // reached directly only when it, or the chosen code id, is empty.
        String platform="YOUR_CSJ_APP_ID";
        if (!TextUtils.isEmpty(platform)){
            String cid="";
            int cHeight=0;
            // tag 0 selects the first slot at a width-to-height ratio of 1.78, and any other tag
            // selects the second slot at 1.56. For example, a cWidth of 1080 gives a cHeight of
            // 606 or 692, because the cast drops the fraction.
            if (tag==0) {
                cHeight=(int)(cWidth/1.78);
                cid="YOUR_EXPRESS_CODE_ID_1";
            }
            else{
                cHeight=(int)(cWidth/1.56);
                cid="YOUR_EXPRESS_CODE_ID_2";
            }
            if (!TextUtils.isEmpty(cid)){
                //穿山甲
                try{
                    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                    // The SDK receives sizes in dp. The express view height is passed as 0, and
                    // only the image size carries the computed height.
                    int myWidth= CommonUtils.pxToDp(activity,cWidth);
                    int myHeight=CommonUtils.pxToDp(activity,cHeight);
                    // The listener gets cWidth in its original pixel value, which is later handed
                    // to GDT and converted to dp there.
                    adNative.loadNativeExpressAd(new AdSlot.Builder()
                            .setCodeId(cid)
                            .setSupportDeepLink(true)
                            .setAdCount(adCount)
                            .setExpressViewAcceptedSize(myWidth,0)
                            .setOrientation(TTAdConstant.VERTICAL)
                            .setImageAcceptedSize(myWidth,myHeight)
                            .build(), new ExpressLoadListener(this,adCount, cWidth, callback));
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Returns once the CSJ request is issued, so GDT is then reached only through
                // ExpressLoadListener.onError. If issuing the request throws, the exception is
                // printed and the method still returns, and the callback is not told.
                return;
            }
        }
        //优量汇
        if (!TextUtils.isEmpty("1")&&!TextUtils.isEmpty("1")){
            loadGdtExpressAd(adCount, cWidth, callback);
        }
    }


    /**
     * Set to true by GdtExpressListener on a GDT click.
     */
    boolean clicked =false;
    /**
     * Chosen by getInstance. When true, ExpressLoadListener renders every loaded CSJ ad as a
     * batch; otherwise it renders only the first.
     */
    boolean loadMore=false;
    /**
     * All ads in the batch share one views list and a reference to the full ads list, so
     * ExpressRenderListener can tell when the last render has arrived. The dislike dialog is
     * attached only while an activity is set.
     */
    void renderNativeExpressAds(List<TTNativeExpressAd> ads, AdCallback callback) {

        try{
            ArrayList views=new ArrayList();
            for (TTNativeExpressAd ad:ads){
                //render之前设置监听
                ad.setExpressInteractionListener(new ExpressRenderListener(this,callback,views,ads));
                //使用默认个性化模板中默认dislike弹出样式
                if (activity!=null)
                    ad.setDislikeCallback(activity,new DislikeCallback(this,callback));
                // 调用render方法渲染广告
                ad.render();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Single-ad path: a successful render goes straight to onRenderSuccess with that one view,
     * with no batching.
     */
    void renderNativeExpressAd(TTNativeExpressAd ad, AdCallback callback) {
        try{
            //render之前设置监听
            ad.setExpressInteractionListener(new ExpressInteractionListener(this,callback));
            //使用默认个性化模板中默认dislike弹出样式
            if (activity!=null)
                ad.setDislikeCallback(activity,new DislikeListener(this,callback));
            // 调用render方法渲染广告
            ad.render();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 优量汇
     * @param adCount
     */
    final void loadGdtExpressAd(int adCount,int width,AdCallback callback) {
        // Requests adCount GDT express ads at the given width, converted from px to dp, with
        // automatic height. Videos are not muted in autoplay or on the detail page, downloads use
        // DownAPPConfirmPolicy.NOConfirm, and the maximum video duration is 60. Results arrive in
        // GdtExpressListener.
        try{
            GdtExpressListener listener = new GdtExpressListener(this, callback);
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(CommonUtils.pxToDp(activity, width), ADSize.AUTO_HEIGHT), "1","1", listener);
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false)  // 设置自动播放是否静音
                    .setDetailPageMuted(false) //设置视频详情页面否静音
                    .build());
            nativeExpressAD.setVideoPlayPolicy(1); // 本次拉回的视频广告在用户看来是否为自动播放
            nativeExpressAD.setBrowserType(BrowserType.Default);
            nativeExpressAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
            nativeExpressAD.setMaxVideoDuration(60);
            nativeExpressAD.loadAD(adCount);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
