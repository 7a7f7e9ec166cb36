package org.cocos2dx.javascript.util;

import android.util.Log;

import org.cocos2dx.javascript.AppUrlConfig;

/**
 * Logs under AppUrlConfig.TAG in debug mode only. MyApplication sets APP_DBG from the manifest
 * debuggable flag.
 */
public class FMLog {

    public static boolean APP_DBG = false;

    public static void log(String msg) {
        if (APP_DBG) {
            Log.e(AppUrlConfig.TAG, msg);
        }
    }
}
