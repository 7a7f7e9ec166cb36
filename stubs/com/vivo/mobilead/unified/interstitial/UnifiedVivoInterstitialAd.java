// Stand-in for the vivo ad SDK (no registry serves it): an interstitial image or full-screen video
// ad with no network and no UI. A load answers on the main looper; a show plays through at once.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Fetches and draws nothing, unlike the SDK: a load succeeds exactly when init did, and a show
 * fires onAdShow then onAdClose at once, with nobody dismissing it.
 */
public class UnifiedVivoInterstitialAd {

    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load("loadAd image ");
    }

    public void loadVideoAd() {
        load("loadVideoAd video ");
    }

    private void load(String what) {
        Log.i(VivoAdManager.TAG, what + adParams.getPositionId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.getInstance().isInit()) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(401, "SDK not initialised"));
            }
        });
    }

    public void showAd() {
        Log.i(VivoAdManager.TAG, "showAd image " + adParams.getPositionId());
        listener.onAdShow();
        listener.onAdClose();
    }

    public void showVideoAd(Activity activity) {
        Log.i(VivoAdManager.TAG, "showVideoAd video " + adParams.getPositionId());
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
        listener.onAdClose();
    }
}
