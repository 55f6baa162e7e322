package com.google.stick;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.stick.api.AdsType;
import com.google.stick.api.IChannelApi;

/**
 * Stand-in for the ad framework's entry point: it keeps the application and current activity,
 * posts the channel's ad calls on the main looper and logs the reward results it would hand to
 * the game.
 */
public class StickUtil {
    private static final String Tag = "StickUtil";

    public static IChannelApi iApi;
    public static Application app;
    public static Activity activity;
    /** The ads-control level that the framework's switch service would give. */
    public static int ads_ctr;

    public static void initLib(Application application, String channel, String key) {
        app = application;
    }

    public static void onActivityCreate(Activity current, IChannelApi api) {
        activity = current;
        api.channelApiInitAd(false);
    }

    public static void onResume(Activity current) {
        activity = current;
    }

    public static void onPause(Activity current) {
        activity = current;
    }

    public static void onDestroy(Activity current) {
        activity = null;
    }

    public static void showToast(String text) {
        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getAdsCtr() {
        return ads_ctr;
    }

    public static void postLoadAds(AdsType type, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> iApi.channelApiLoadAds(type), ms);
    }

    public static void postShowBannerWithTimeMillis(long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> iApi.channelApiShowAds(AdsType.Banner), ms);
    }

    public static void onRewardAdsSuccess() {
        Log.i(Tag, "onRewardAdsSuccess");
    }

    public static void onRewardAdsFailed(boolean flag) {
        Log.i(Tag, "onRewardAdsFailed " + flag);
    }
}
