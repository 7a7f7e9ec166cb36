/*
 * Launch gate that asks for consent to the user agreement and privacy policy before the game
 * starts. On the first launch, tracked by a boolean in private preferences, it shows a
 * non-cancelable dialog built in code. Agreeing saves the flag, starts the ad SDK through
 * MyApplication and opens AppActivity; declining only closes this screen, so the dialog comes back
 * on the next launch. Later launches skip the dialog and run the same start-up after a two-second
 * delay. createView must run before the click listeners are set, because it creates the views they
 * attach to.
 */
package org.cocos2dx.javascript.pp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.javascript.util.UIUtils;

public class AppProtocolActivity extends Activity {

    /**
     * These four fields are assigned by createView and wired up by checkFirstStart; they stay null
     * until createView runs.
     */
    private TextView yxView;
    private TextView ysView;
    private TextView cancelView;
    private TextView confirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the dialog or the two-second wait is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checkFirstStart();
    }

    public void checkFirstStart() {
        // The file and key names are fixed strings; renaming either one would make every user see
        // the dialog again.
        SharedPreferences preferences = getSharedPreferences("NB_FIRST_START", MODE_PRIVATE);
        // Defaults to true when the key is missing, so a fresh install or cleared app data counts
        // as a first start.
        final boolean first_start = preferences.getBoolean("FIRST_START", true);
        if (first_start) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
            builder.setView(createView(this));
            // Not cancelable, so tapping outside the dialog or pressing back cannot dismiss it;
            // the user has to pick a button.
            builder.setCancelable(false);
            // show() creates and displays the dialog, so its window exists when the next line
            // reaches for it.
            AlertDialog dialog = builder.show();
            // Clearing the decor background lets the rounded white shape from createView show
            // instead of the dialog's own rectangle.
            dialog.getWindow().getDecorView().setBackground(null);

            // Order matters. The flag is saved before leaving, so the dialog is not shown again.
            // initAd runs before AppActivity starts, so the SDK begins initialising before the
            // game asks for ads.
            confirmView.setOnClickListener(v -> {
                preferences.edit().putBoolean("FIRST_START", false).apply();
                dialog.dismiss();
                MyApplication.application.initAd();
                // AppActivity is started and then this activity finishes, so pressing back in the
                // game does not return to the consent screen.
                startActivity(new Intent(AppProtocolActivity.this, AppActivity.class));
                finish();
            });
            // Declining leaves FIRST_START true, and this activity finishes without starting the
            // SDK or the game.
            cancelView.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            // The agreement and the policy open on top of this activity, so returning from either
            // one brings the dialog back unchanged.
            yxView.setOnClickListener(v -> startActivity(new Intent(AppProtocolActivity.this, ProtocolActivity.class)));
            ysView.setOnClickListener(v -> startActivity(new Intent(AppProtocolActivity.this, PrivacyActivity.class)));
        } else {
            // Writes false again, which leaves the stored value as it was.
            preferences.edit().putBoolean("FIRST_START", false).apply();
            // The Handler uses the looper of the calling thread, which is the main thread in
            // onCreate, so the start-up runs on the UI thread after 2000 ms.
            new Handler().postDelayed(() -> {
                MyApplication.application.initAd();
                startActivity(new Intent(AppProtocolActivity.this, AppActivity.class));
                finish();
            }, 2000);
        }
    }

    /**
     * Builds the dialog body in code: a title row, the explanatory text, a row holding the two
     * document links with a 30 dp gap between them, a 1 dp divider, then cancel and agree buttons
     * sharing the width evenly. As a side effect it assigns the four view fields that
     * checkFirstStart wires up afterwards.
     */
    public View createView(Context context) {
        LinearLayout mainLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams mainLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLinearLayout.setGravity(Gravity.CENTER);
        GradientDrawable shape = new GradientDrawable();
        // Sizes here are given in dp and passed through UIUtils.dip2px before use, for example the
        // 10 dp corner radius.
        shape.setCornerRadius(UIUtils.dip2px(context, 10));
        shape.setColor(Color.parseColor("#ffffff"));
        mainLinearLayout.setBackground(shape);
        mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mainLinearLayout.setLayoutParams(mainLp);

        LinearLayout topLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams topLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLinearLayout.setLayoutParams(topLp);
        topLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLinearLayout.addView(topLinearLayout);

        TextView tipsView = new TextView(context);
        LinearLayout.LayoutParams tipsLp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipsView.setGravity(Gravity.CENTER);
        tipsView.setPadding(0, UIUtils.dip2px(context, 15), 0, 0);
        tipsView.setTextColor(Color.parseColor("#FF008b8b"));
        tipsView.setTextSize(18);
        tipsView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tipsView.setLayoutParams(tipsLp);
        tipsView.setText("温馨提示");
        topLinearLayout.addView(tipsView);

        TextView protocol = new TextView(context);
        LinearLayout.LayoutParams protocolLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        protocolLp.setMargins(UIUtils.dip2px(context, 15), 0, UIUtils.dip2px(context, 15), 0);
        protocol.setPadding(0, UIUtils.dip2px(context, 10), 0, 5);
        protocol.setTextColor(Color.parseColor("#5C5C5C"));
        protocol.setTextSize(16);
        String text_str = "根据《个人信息安全规范》的要求，尊重并保护用户个人隐私安全，请您在使用前仔细阅读下方的《用户协议》和《隐私政策》条款，同意后开启我们的服务。";


        protocol.setText(text_str);
        protocol.setLayoutParams(protocolLp);
        mainLinearLayout.addView(protocol);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setPadding(0, 0, 0, UIUtils.dip2px(context, 5));
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLinearLayout.addView(linearLayout);

        yxView = new TextView(context);
        LinearLayout.LayoutParams yxParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yxView.setTextColor(Color.parseColor("#FF008b8b"));
        yxView.setTextSize(18);
        yxView.setText("用户协议");

        TextPaint textPaint = yxView.getPaint();
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on in the next line.
        textPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textPaint.setAntiAlias(true);
        yxView.setLayoutParams(yxParams);
        linearLayout.addView(yxView);

        View blankView = new View(context);
        LinearLayout.LayoutParams blankParams =
                new LinearLayout.LayoutParams(UIUtils.dip2px(context, 30), ViewGroup.LayoutParams.MATCH_PARENT);
        blankView.setLayoutParams(blankParams);
        linearLayout.addView(blankView);

        ysView = new TextView(context);

        LinearLayout.LayoutParams privacyparams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ysView.setTextColor(Color.parseColor("#FF008b8b"));
        ysView.setTextSize(18);
        ysView.setText("隐私政策");

        TextPaint yinsiTextPaint = ysView.getPaint();
        // As with yxView, anti-aliasing is restored because setFlags overwrote it.
        yinsiTextPaint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yinsiTextPaint.setAntiAlias(true);

        ysView.setLayoutParams(privacyparams);
        linearLayout.addView(ysView);

        LinearLayout divider = new LinearLayout(context);
        LinearLayout.LayoutParams dividerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(context, 1));
        // An eight-digit hex colour is parsed as ARGB, so the first ee is the alpha channel.
        divider.setBackgroundColor(Color.parseColor("#eeeeeeee"));
        divider.setLayoutParams(dividerParams);
        mainLinearLayout.addView(divider);

        LinearLayout buttonLinearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLinearLayout.setLayoutParams(buttonLp);
        mainLinearLayout.addView(buttonLinearLayout);

        cancelView = new TextView(context);
        // Width 0 with weight 1 on both buttons splits the space left after the 1 dp divider
        // equally between them.
        LinearLayout.LayoutParams cancelLp =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelLp.weight = 1;
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, UIUtils.dip2px(context, 15), 0, UIUtils.dip2px(context, 15));
        cancelView.setText("取消");
        cancelView.setTextColor(Color.parseColor("#99999999"));
        cancelView.setTextSize(16);
        cancelView.setLayoutParams(cancelLp);
        buttonLinearLayout.addView(cancelView);

        LinearLayout buttonDivider = new LinearLayout(context);
        LinearLayout.LayoutParams buttonDividerParams =
                new LinearLayout.LayoutParams(UIUtils.dip2px(context, 1), ViewGroup.LayoutParams.MATCH_PARENT);
        buttonDivider.setBackgroundColor(Color.parseColor("#eeeeeeee"));
        buttonDivider.setLayoutParams(buttonDividerParams);
        buttonLinearLayout.addView(buttonDivider);

        confirmView = new TextView(context);
        LinearLayout.LayoutParams confirmLp =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmLp.weight = 1;
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setPadding(0, UIUtils.dip2px(context, 15), 0, UIUtils.dip2px(context, 15));
        confirmView.setText("同意");
        confirmView.setTextColor(Color.parseColor("#FF008b8b"));
        confirmView.setTextSize(16);
        confirmView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        confirmView.setLayoutParams(confirmLp);
        buttonLinearLayout.addView(confirmView);

        return mainLinearLayout;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the user on the consent screen; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
