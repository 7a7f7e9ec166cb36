package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

import java.lang.reflect.Field;

final class AppTestSupport {

    /** Robolectric keeps static fields between tests: this puts back what a new process has. */
    static void newProcess() throws ReflectiveOperationException {
        Field initAdFinish = MyApplication.class.getDeclaredField("isInitAdFinish");
        initAdFinish.setAccessible(true);
        initAdFinish.set(null, false);
        Field adManager = VivoAdManager.class.getDeclaredField("instance");
        adManager.setAccessible(true);
        adManager.set(null, null);
        AppActivity.activity = null;
    }

    /** The view under root that shows exactly this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
