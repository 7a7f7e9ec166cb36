// Stand-in for the vivo ad SDK (no registry serves it): no network; it remembers the init.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    /** The tag every stand-in of the ad SDK logs under. */
    public static final String TAG = "VivoAdStub";

    private static VivoAdManager instance;

    private boolean init;

    public static synchronized VivoAdManager getInstance() {
        if (instance == null) {
            instance = new VivoAdManager();
        }
        return instance;
    }

    /** Succeeds when the config has a media id, fails when it has none. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        Log.i(TAG, "init mediaId=" + config.getMediaId());
        init = !TextUtils.isEmpty(config.getMediaId());
        if (init) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(402, "no media id"));
        }
    }

    /** Whether ads can load: a successful init happened in this process. */
    public boolean isInit() {
        return init;
    }
}
