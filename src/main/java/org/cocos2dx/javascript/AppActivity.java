package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.ad.ADInterstitialFull;
import org.cocos2dx.javascript.ad.ADRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game screen. Holds itself in activity once created, so the ad classes can show ads on it
 * and report results to the game script.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity activity;

    private static ADRewardVideo adRewardVideo;
    private static ADInterstitialFull adInterstitialFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        adRewardVideo = new ADRewardVideo();
        adRewardVideo.initAd();
        adInterstitialFull = new ADInterstitialFull();
        adInterstitialFull.initAd();
    }

    /**
     * Called by the game script through the engine's bridge, on the GL thread: each loads its ad
     * on the UI thread, and the ad shows itself once ready.
     */
    public static void showRewardVideo() {
        activity.runOnUiThread(() -> adRewardVideo.loadAd());
    }

    public static void showInterstitialImg() {
        activity.runOnUiThread(() -> adInterstitialFull.loadImgAd());
    }

    public static void showInterstitialVideo() {
        activity.runOnUiThread(() -> adInterstitialFull.loadVideoAd());
    }

    /**
     * Hands an ad result to the game script's listener_Video, on the engine's GL thread.
     */
    public static void listener_Video(final String result) {
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("listener_Video('" + result + "')"));
    }
}
