package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/** Ad-service stand-in for the Xiaomi ad mediation's init: it fails only for a blank app id. */
public class MiMoNewSdk {
    public static final int ERROR_APP_ID = -1;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        if (appId == null || appId.trim().isEmpty()) {
            listener.onFailed(ERROR_APP_ID);
        } else {
            listener.onSuccess();
        }
    }
}
