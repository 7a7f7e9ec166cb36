/*
 * Checks what MyApplication does at start and when the ad SDK is set up: it stores itself in the
 * static application field, installs MultiDex, sets FMLog.APP_DBG from the manifest's debuggable
 * flag and logs the mode, and initAd reaches the SDK only once per process.
 */
package org.cocos2dx.javascript;

import android.content.pm.ApplicationInfo;

import com.vivo.mobilead.manager.VivoAdManager;

import org.cocos2dx.javascript.util.FMLog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        AppTestSupport.newProcess();
    }

    @Test
    public void appStartHoldsItselfInstallsMultiDexAndFollowsDebuggable() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.application);
        assertFalse(ShadowLog.getLogsForTag("MultiDex").isEmpty());
        // The manifest is not debuggable: release mode, and FMLog stays silent.
        assertFalse(FMLog.APP_DBG);
        assertEquals("发布模式", ShadowLog.getLogsForTag(AppUrlConfig.TAG).get(0).msg);

        ApplicationInfo info = app.getApplicationInfo();
        // onCreate is called again by hand so it rereads the changed flag; each call logs the mode
        // anew, hence index 1.
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        assertTrue(FMLog.APP_DBG);
        assertEquals("开发模式", ShadowLog.getLogsForTag(AppUrlConfig.TAG).get(1).msg);

        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        assertFalse(FMLog.APP_DBG);
    }

    @Test
    public void adSdkInitsOncePerProcess() {
        // Debug on so FMLog writes the init result; the second initAd must not reach the SDK,
        // leaving one init log.
        FMLog.APP_DBG = true;
        MyApplication.application.initAd();
        MyApplication.application.initAd();
        assertEquals(1, ShadowLog.getLogsForTag(VivoAdManager.TAG).size());
        assertTrue(VivoAdManager.getInstance().isInit());
        // Index 1 because index 0 is the mode line logged at application start.
        assertEquals("SDKInit Suceess", ShadowLog.getLogsForTag(AppUrlConfig.TAG).get(1).msg);
    }
}
