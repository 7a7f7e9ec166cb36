package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game screen. Holds itself in activity once created, so the ad classes can show ads on it
 * and report results to the game script.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * Hands an ad result to the game script's listener_Video, on the engine's GL thread.
     */
    public static void listener_Video(final String result) {
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("listener_Video('" + result + "')"));
    }
}
