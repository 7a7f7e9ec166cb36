// Stand-in for the vivo ad SDK (no registry serves it): a reward video with no network and no UI.
// A load answers on the main looper; a show plays through at once.
package com.vivo.mobilead.unified.reward;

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
 * grants the reward and closes at once without watching.
 */
public class UnifiedVivoRewardVideoAd {

    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        Log.i(VivoAdManager.TAG, "loadAd reward video " + adParams.getPositionId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (VivoAdManager.getInstance().isInit()) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(401, "SDK not initialised"));
            }
        });
    }

    public void showAd(Activity activity) {
        Log.i(VivoAdManager.TAG, "showAd reward video " + adParams.getPositionId());
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoCompletion();
        }
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
