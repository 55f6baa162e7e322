package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;
import java.util.UUID;

/**
 * Sign-in stand-in for the Xiaomi game center: init answers at once, and a login answers
 * nextLoginCode (0 unless a run or test sets it) with a new account on success.
 */
public class MiCommplatform {
    private static final MiCommplatform instance = new MiCommplatform();
    /** The code of the next login answer; it goes back to 0 once answered. */
    public static int nextLoginCode;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(Collections.emptyList(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        int code = nextLoginCode;
        nextLoginCode = 0;
        listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo(UUID.randomUUID().toString()) : null);
    }
}
