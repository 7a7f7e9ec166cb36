/*
 * Loads a rewarded video ad, shows it as soon as it is ready, and reports outcomes back to the
 * game through AppActivity.listener_Video. initAd must run before loadAd, because loadAd builds
 * its parameters from the stored builder. Each loadAd creates a new ad object on
 * AppActivity.activity. Failure, close and reward verification each send a fixed string (AdFailed,
 * onAdClose, AdReward); all other ad and video events are only logged.
 */
package org.cocos2dx.javascript.ad;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppUrlConfig;
import org.cocos2dx.javascript.util.FMLog;

public class ADRewardVideo {

    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    /**
     * Kept unbuilt, so each load calls build again for the same position ID. It is null until
     * initAd runs.
     */
    private AdParams.Builder builder;

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            // Showing from the ready callback puts the ad on screen right after loading, with no
            // separate show request from the game.
            showAd();
            FMLog.log("onAdReady");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            FMLog.log("onAdFailed: " + vivoAdError.toString());
            AppActivity.listener_Video("AdFailed");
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
        public void onAdClose() {
            FMLog.log("onAdClose");
            AppActivity.listener_Video("onAdClose");
        }

        @Override
        public void onRewardVerify() {
            FMLog.log("onRewardVerify");
            // The reward is signalled separately from the close. The game receives AdReward and
            // onAdClose as distinct messages, so a close on its own does not mean the reward was
            // earned.
            AppActivity.listener_Video("AdReward");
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

    public void initAd() {
        builder = new AdParams.Builder(AppUrlConfig.AdVideoKey);
    }

    public void loadAd() {
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(AppActivity.activity, builder.build(), rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(mediaListener);
        // 拉取广告
        vivoRewardVideoAd.loadAd();
    }

    /**
     * 展示激励视频广告
     */
    protected void showAd() {
        if (null != vivoRewardVideoAd) {
            vivoRewardVideoAd.showAd(AppActivity.activity);
        }
    }
}
