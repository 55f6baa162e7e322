/*
 * Static hub that starts the Xiaomi mediation ad SDK and sends each ad type to its wrapper.
 * initApp starts MiMoNewSdk with MiApi.AppId and the app name, and only its onSuccess sets
 * init_success. Until then, loadAd and showAd return at once and isAdReady reports false. initAd
 * builds the banner, interstitial and video wrappers from a kept activity, using MiApi's placement
 * ids. Each route checks its wrapper for null, so calls made before initAd are ignored.
 */
package mi.income;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import mi.MiApi;

public class MiAdImp {
    private static String Tag = "MiAdImp";

    static Activity mActivity;
    static boolean init_success;
    static BannerWrapper banner;
    static VideoWrapper video;
    static InterWrapper inter;

    public static void initApp(Application app) {
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder().setDebug(false).build();
        MiMoNewSdk.init(app, MiApi.AppId, StickUtil.getAppName(app), config,
                new IMediationConfigInitListener(){
                    @Override
                    public void onSuccess() {
                        init_success = true;
                        Log.e(Tag,"MiMoNewSdk - onSuccess");
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure is only logged, and init_success stays false. loadAd and showAd
                        // then return at once and isAdReady returns false.
                        Log.e(Tag,"MiMoNewSdk - onFailed " + code);
                    }
                }
        );
    }

    /**
     * Keeps the first non-null activity until it is destroyed. Every call still creates new
     * banner, inter and video wrappers from the kept activity and replaces the old ones.
     */
    public static void initAd(Activity activity) {
        // A destroyed kept activity is replaced by the new one. A live one is kept even when a
        // different activity is passed.
        if (mActivity == null || mActivity.isDestroyed()) {
            mActivity = activity;
        }

        if (mActivity != null) {
            banner = new BannerWrapper(mActivity,MiApi.ads_pos_banner);
            inter = new InterWrapper(mActivity,MiApi.ads_pos_inter);
            video = new VideoWrapper(mActivity,MiApi.ads_pos_video);
        }

    }

    /**
     * Inter and Native both load the same interstitial wrapper, and Video loads the video
     * wrapper. Banner loads when it is shown.
     */
    public static void loadAd(AdsType type) {
        if (!init_success) {
            return;
        }

        switch (type) {
            case Inter:
            case Native:
                if (inter != null) {
                    inter.loadAd();
                }
                break;
            case Video:
                if (video != null) {
                    video.loadAd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Video is ready when its wrapper holds a loaded ad. Banner is reported ready without any
     * check, since it is loaded at show time, and other types are false.
     */
    public static boolean isAdReady(AdsType type) {
        if (!init_success) {
            return false;
        }

        boolean result = false;
        switch (type) {
            case Inter:
            case Native:
                if (inter != null) {
                    // Interstitials also need a nonzero ads_ctr. With an ad loaded but getAdsCtr()
                    // returning 0, the result is false.
                    result = inter.isAdReady() && StickUtil.getAdsCtr() != 0;
                }
                break;
            case Video:
                if (video != null) {
                    result = video.isAdReady();
                }
                break;
            case Banner:
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    public static void showAd(AdsType type) {
        if (!init_success) {
            return;
        }
        switch (type) {
            case Inter:
            case Native:
                if (inter != null) {
                    inter.showAd();
                }
                break;
            case Video:
                if (video != null) {
                    video.showAd();
                }
                break;
            case Banner:
                // Showing a banner starts a fresh load, and the banner appears when that load
                // succeeds.
                if (banner != null) {
                    banner.loadAndShow();
                }
                break;
            default:
                break;
        }
    }

}
