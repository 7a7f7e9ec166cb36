/*
 * Constants and static flags shared across the app: the log tag, the media ID passed when the ad
 * SDK starts, and the position IDs from which each ad loader builds its request parameters.
 */
package org.cocos2dx.javascript;

public class AppUrlConfig {

    public static final String TAG = "AD_TAG";

    public static boolean VERTICAL = true;

    public static boolean isInitSdk = false;

    public static final String AppId = "YOUR_VIVO_MEDIA_ID";
    public static final String AdInterstitialKey = "YOUR_INTERSTITIAL_POSITION_ID";
    public static final String AdVideoFullKey = "YOUR_FULL_VIDEO_POSITION_ID";
    public static final String AdVideoKey = "YOUR_REWARD_VIDEO_POSITION_ID";
}
