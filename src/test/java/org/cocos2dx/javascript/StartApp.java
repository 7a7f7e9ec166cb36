/*
 * Walks the launch path end to end and echoes it to standard output instead of asserting anything.
 * The launcher activity is found through the package manager from the manifest, each next activity
 * is built from the intent the previous one started, and views are found and printed by walking
 * the window's view tree.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as Android does (README: mvn -q test -Dtest=StartApp): the
 * application and launcher activity from the manifest, the consent dialog, a tap on 同意, then
 * the game screen, where the game asks for a reward video. It prints what each screen shows and what the log says.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // From here on each log line goes straight to stdout; lines logged earlier, during
        // application start, are replayed by hand just below.
        ShadowLog.stream = System.out;
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("== application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume, so the gate has had its chance to show the consent
        // dialog read just below.
        Activity gate = Robolectric.buildActivity(classOf(launch), launch).setup().get();
        System.out.println("== launcher: " + gate.getClass().getName());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = dialog.getWindow().getDecorView();
        System.out.println("== dialog:");
        print(content);
        AppTestSupport.find(content, "同意").performClick();
        System.out.println("== tapped 同意");
        Intent next = shadowOf(gate).getNextStartedActivity();
        Activity game = Robolectric.buildActivity(classOf(next), next).setup().get();
        System.out.println("== game screen: " + game.getClass().getName());
        System.out.println("== the game asks for a reward video");
        AppActivity.showRewardVideo();
        // Drains the main looper so the ad's posted load answer, the show and the reward reach the
        // log before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The unchecked cast holds only when the named class is an Activity; a class that
            // cannot be found becomes an IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Prints only text views with text; any other view group is walked depth first.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
