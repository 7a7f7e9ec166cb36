/*
 * Checks the consent gate that launches first. On a first start it shows a dialog whose 同意 button
 * stores FIRST_START as false in NB_FIRST_START, inits the ad SDK and starts AppActivity, while 取消
 * leaves with neither. Later starts skip the dialog and enter the game after a two-second wait on
 * the main looper. The dialog's two links open pages that load local asset HTML in a WebView and
 * close from the up button.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vivo.mobilead.manager.VivoAdManager;

import org.cocos2dx.javascript.pp.AppProtocolActivity;
import org.cocos2dx.javascript.pp.PrivacyActivity;
import org.cocos2dx.javascript.pp.ProtocolActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppProtocolActivityTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppTestSupport.newProcess();
    }

    /**
     * Fails the test if the latest dialog has been dismissed, then searches its whole window for a
     * view with exactly this text; null means none.
     */
    private static View dialogView(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return AppTestSupport.find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * The SDK init must be the first ad SDK log, and the gate must both have started AppActivity
     * and be finishing.
     */
    private static void assertEnteredGame(Activity gate) {
        assertEquals("init mediaId=" + AppUrlConfig.AppId, ShadowLog.getLogsForTag(VivoAdManager.TAG).get(0).msg);
        assertEquals(AppActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeEntersGame() {
        AppProtocolActivity gate = Robolectric.setupActivity(AppProtocolActivity.class);
        for (String text : new String[]{"温馨提示", "用户协议", "隐私政策", "取消"}) {
            assertNotNull(text, dialogView(text));
        }
        // Back is consumed while the dialog is up: onKeyDown returns true and the gate stays open.
        assertTrue(gate.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(gate.isFinishing());

        dialogView("同意").performClick();
        // Reading with a default of true proves the flag was written as false, not merely left
        // absent.
        assertFalse(gate.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE).getBoolean("FIRST_START", true));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEnteredGame(gate);
    }

    @Test
    public void cancelLeavesWithoutAdsOrGameAndAsksAgain() {
        AppProtocolActivity gate = Robolectric.setupActivity(AppProtocolActivity.class);
        dialogView("取消").performClick();
        assertTrue(gate.isFinishing());
        assertNull(shadowOf(gate).getNextStartedActivity());
        // No ad SDK log at all means cancel never reached the init.
        assertTrue(ShadowLog.getLogsForTag(VivoAdManager.TAG).isEmpty());

        // A second gate shows the dialog again, so cancel did not store FIRST_START as false.
        Robolectric.setupActivity(AppProtocolActivity.class);
        assertNotNull(dialogView("同意"));
    }

    @Test
    public void laterLaunchEntersGameAfterTwoSeconds() {
        // commit writes synchronously, so the gate's onCreate already sees a returning user.
        RuntimeEnvironment.getApplication().getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE)
                .edit().putBoolean("FIRST_START", false).commit();
        // Only onCreate, which posts the wait: a full setup also moves the clock on.
        AppProtocolActivity gate = Robolectric.buildActivity(AppProtocolActivity.class).create().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // At 1999 ms the delayed task has not run: no activity started and no init log yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag(VivoAdManager.TAG).isEmpty());
        // One more millisecond reaches the 2000 ms delay, and the posted task inits the SDK and
        // starts the game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEnteredGame(gate);
    }

    @Test
    public void agreementLinksOpenTheirPagesAndUpCloses() {
        AppProtocolActivity gate = Robolectric.setupActivity(AppProtocolActivity.class);
        dialogView("用户协议").performClick();
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class,
                shadowOf(gate).getNextStartedActivity()).setup().get();
        // The app name in the query comes from resources, so the check follows whatever
        // R.string.app_name holds.
        assertPage(protocol, "用户协议", "file:///android_asset/user_agreement.html?company=ExampleCo&app_name="
                + protocol.getString(R.string.app_name));

        dialogView("隐私政策").performClick();
        Intent privacy = shadowOf(gate).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertPage(Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get(),
                "隐私政策", "file:///android_asset/ysxy.html");
        // Opening both pages leaves the consent dialog still showing on the gate.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * The page's content view must be the WebView itself, since its first child is cast; the up
     * item must be handled, returning true, and finish the page.
     */
    private static void assertPage(Activity page, String title, String url) {
        assertEquals(title, page.getActionBar().getTitle());
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(page.isFinishing());
    }
}
