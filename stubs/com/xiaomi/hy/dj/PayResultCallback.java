package com.xiaomi.hy.dj;

/** Stand-in for the Xiaomi pay SDK's result callback. */
public interface PayResultCallback {
    void onError(int code, String reason);

    void onSuccess(String result);
}
