package com.xiaomi.gamecenter.sdk;

import java.util.List;

/** Stand-in for the Xiaomi game center's init callback. */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> factoryInfoList, int id);

    void onMiSplashEnd();
}
