// Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no JavaScript engine here.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** Logs the script the game would run, so a run shows what the game received. */
    public static void evalString(String script) {
        Log.i(TAG, "evalString " + script);
    }
}
