/*
 * Shows the privacy policy bundled in the app's assets in a full-screen WebView, with an action
 * bar whose up button closes the screen. The WebView is added before initData runs, so it exists
 * when the page load starts.
 */
package org.cocos2dx.javascript.pp;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.util.Objects;

public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webview = new WebView(this);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        addContentView(webview, params);
        initData(webview);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no menu item reaches the default handling; only home has
        // any effect.
        return true;
    }

    private void initData(WebView webview) {
        // Throws NullPointerException when the theme provides no action bar, so this screen needs
        // a theme that has one.
        Objects.requireNonNull(getActionBar()).setDisplayHomeAsUpEnabled(true);
        // إظهار زر الرجوع
        ActionBar actionbar = getActionBar();
        if (actionbar != null) {
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle("隐私政策");
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.loadUrl("file:///android_asset/ysxy.html");
    }
}
