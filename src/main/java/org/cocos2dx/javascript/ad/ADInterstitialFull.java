/*
 * Loads and shows interstitial ads in one of two forms, image or full-screen video, through a
 * single SDK ad object. initAd must run first to build the parameters for both positions. Each
 * load method records the requested form in materialType, creates a fresh ad object bound to
 * AppActivity.activity and starts loading. When the SDK reports the ad ready, the shared listener
 * reads materialType to choose the matching show call, so loading and showing happen as one step.
 * Close, click, show, failure and video events are only logged.
 */
package org.cocos2dx.javascript.ad;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;

public class ADInterstitialFull {

    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    private AdParams imageAdParams;
    private AdParams videoAdParams;
    /**
     * 1 means image and 2 means video. The load methods write it, and onAdReady reads it to choose
     * showImgAd or showVideoAd.
     */
    private int materialType;

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            // Any value other than 1, including the default 0, takes the video path.
            if(materialType == 1){
                showImgAd();
            }else{
                showVideoAd();
            }
        }

        @Override
        public void onAdClose() {
            FMLog.log("onAdClose");
        }

        @Override
        public void onAdClick() {
            FMLog.log("onAdClick");
        }

        @Override
        public void onAdShow() {
            FMLog.log("onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            FMLog.log("onAdFailed: " + vivoAdError.toString());
        }
    };
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            FMLog.log("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            FMLog.log("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            FMLog.log("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            FMLog.log("onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            FMLog.log("onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            FMLog.log("onVideoCached");
        }
    };

    public void initAd(){
        videoAdParams = new AdParams.Builder(AppUrlConfig.AdVideoFullKey).build();
        imageAdParams = new AdParams.Builder(AppUrlConfig.AdInterstitialKey).build();
    }

    public void loadVideoAd(){
        materialType = 2;
        // Replacing the field drops the earlier ad object, and the show methods act on whichever
        // object the field holds when the ready callback arrives.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.activity, videoAdParams, interstitialAdListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        // loadVideoAd, rather than loadAd, requests video material for the full-screen video
        // position.
        vivoInterstitialAd.loadVideoAd();
    }

    public void loadImgAd(){
        materialType = 1;
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(AppActivity.activity, imageAdParams, interstitialAdListener);
        vivoInterstitialAd.loadAd();
        vivoInterstitialAd.setMediaListener(mediaListener);
    }

    /**
     * 展示全屏视频广告
     */
    private void showVideoAd() {
        // Guards against a call before any load method has created the ad object.
        if (null != vivoInterstitialAd) {
            vivoInterstitialAd.showVideoAd(AppActivity.activity);
        }
    }

    /**
     * 展示全屏图片广告
     */
    private void showImgAd() {
        if (null != vivoInterstitialAd) {
            vivoInterstitialAd.showAd();
        }
    }
}
