package org.cocos2dx.javascript.util;

import android.content.Context;

public class UIUtils {

    /**
     * dp to whole pixels with the display's density, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
