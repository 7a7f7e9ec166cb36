/*
 * Application subclass that, at process start, sets the debug logging flag from the package's
 * debuggable bit and publishes itself in a static field so other components can reach it. The ad
 * SDK is not started in onCreate. AppProtocolActivity calls initAd later, once the user has
 * consented. initAd builds a configuration from the media ID, the debug flag and a controller that
 * answers yes to every permission query, then starts the SDK at most once per process.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.javascript.util.FMLog;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate and used by AppProtocolActivity to reach initAd; it is null until
     * onCreate has run.
     */
    public static MyApplication application;

    private static boolean isInitAdFinish = false;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        try {
            ApplicationInfo appinfo = getApplicationInfo();
            // Debug mode follows the FLAG_DEBUGGABLE bit of the installed package. A null
            // ApplicationInfo, or any exception while reading it, falls back to release mode.
            if (appinfo == null || (appinfo.flags & (ApplicationInfo.FLAG_DEBUGGABLE)) == 0) {
                FMLog.APP_DBG = false;
            } else {
                FMLog.APP_DBG = true;
            }
        } catch (Exception ex) {
            FMLog.APP_DBG = false;
        }
        if (FMLog.APP_DBG) {
           Log.e(AppUrlConfig.TAG, "开发模式");
        } else {
            Log.e(AppUrlConfig.TAG, "发布模式");
        }
    }

    public void initAd(){
        // The flag is set before the SDK call, so every later call returns at once even if the
        // first init failed; only a new process tries again.
        if(isInitAdFinish){
           return;
        }
        isInitAdFinish = true;
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(AppUrlConfig.AppId)
                .setDebug(FMLog.APP_DBG)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }
                })
                .build();
        // Init runs asynchronously and its result only reaches the log, so callers get no success
        // or failure signal.
        VivoAdManager.getInstance().init(this, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                FMLog.log("SDKInit Suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                FMLog.log("SDKInit failed: " + vivoAdError.toString());
            }
        });
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }
}
