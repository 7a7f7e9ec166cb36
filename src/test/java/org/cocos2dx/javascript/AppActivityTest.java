/*
 * Drives AppActivity's static ad calls the way the game script would, and checks two logs: the ad
 * SDK's, for init, load and show, and the bridge's, for what reached the script's listener_Video.
 * Each test starts from the static state of a fresh process, and the ad SDK answers loads by
 * posting to the main looper, so logs() drains that looper before reading. A reward video pays out
 * only after the consent gate has run the SDK init; without the init the load fails and the script
 * hears AdFailed.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Looper;

import com.vivo.mobilead.manager.VivoAdManager;

import org.cocos2dx.javascript.pp.AppProtocolActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The test plays the game script's part by calling AppActivity's static calls. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppTestSupport.newProcess();
    }

    /**
     * Runs every task posted to the main looper first, so a load's ready or failed answer, and the
     * show it leads to, are already logged; messages for the tag keep accumulating across calls.
     */
    private static List<String> logs(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void rewardVideoAfterAgreeRewardsTheGame() {
        AppProtocolActivity gate = Robolectric.setupActivity(AppProtocolActivity.class);
        AppTestSupport.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "同意").performClick();
        Intent game = shadowOf(gate).getNextStartedActivity();
        // The game starts from the intent the gate itself started after the 同意 tap.
        Robolectric.buildActivity(AppActivity.class, game).setup();

        AppActivity.showRewardVideo();
        assertEquals(List.of("init mediaId=" + AppUrlConfig.AppId, "loadAd reward video " + AppUrlConfig.AdVideoKey,
                "showAd reward video " + AppUrlConfig.AdVideoKey), logs(VivoAdManager.TAG));
        assertEquals(List.of("evalString listener_Video('AdReward')", "evalString listener_Video('onAdClose')"),
                logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void rewardVideoWithoutSdkInitFails() {
        // No gate and no initAd: the fresh SDK manager's init flag is still false, so the posted
        // load answer is a failure.
        Robolectric.setupActivity(AppActivity.class);
        AppActivity.showRewardVideo();
        assertEquals(List.of("loadAd reward video " + AppUrlConfig.AdVideoKey), logs(VivoAdManager.TAG));
        assertEquals(List.of("evalString listener_Video('AdFailed')"), logs(Cocos2dxJavascriptJavaBridge.TAG));
    }

    @Test
    public void interstitialShowsTheKindLastLoaded() {
        MyApplication.application.initAd();
        Robolectric.setupActivity(AppActivity.class);
        AppActivity.showInterstitialVideo();
        // Lets the video load answer and show before the image load begins; the log is not
        // cleared, so the final list holds both rounds in order.
        logs(VivoAdManager.TAG);
        AppActivity.showInterstitialImg();
        assertEquals(List.of("init mediaId=" + AppUrlConfig.AppId,
                "loadVideoAd video " + AppUrlConfig.AdVideoFullKey, "showVideoAd video " + AppUrlConfig.AdVideoFullKey,
                "loadAd image " + AppUrlConfig.AdInterstitialKey, "showAd image " + AppUrlConfig.AdInterstitialKey),
                logs(VivoAdManager.TAG));
    }
}
