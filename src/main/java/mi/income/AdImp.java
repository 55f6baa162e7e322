/*
 * Instance facade between MiApi's channel methods and the static MiAdImp, where each method logs
 * its call and forwards it. adApiInitAdApp belongs at application start and adApiInitAd at
 * activity creation. Ads load or show only after the mediation SDK reports success to MiAdImp.
 */
package mi.income;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.google.stick.api.BannerHolder;

public class AdImp {

    private static final String Tag = "mi_ads_imp";

    public static final int Code_Init_Inter_Ad = 0x1212;
    public static final int Code_Init_Banner_Ad = 0x1213;

    public static Activity mActivity;
    public static Handler mHandler;
    public static BannerHolder bannerHolder;
    public static boolean banner_load_and_show;

    public void adApiInitAdApp(Application app) {
        MiAdImp.initApp(app);
    }

    /**
     * Stores the activity in the static AdImp.mActivity. MiAdImp itself keeps the first
     * non-null activity it receives until that one is destroyed.
     */
    public void adApiInitAd(Activity activity) {
        Log.e(Tag,"channelApiInitAd");
        AdImp.mActivity = activity;
        MiAdImp.initAd(activity);
    }

    /**
     * ads_ctr is logged alongside the call, because MiAdImp reports interstitials as not ready
     * whenever it is 0.
     */
    public boolean adApiCanShowAds(AdsType type) {
        Log.e(Tag,"channelApiCanShowAds " + type + " ads_ctr " + StickUtil.getAdsCtr() );
        return MiAdImp.isAdReady(type);
    }

    public void adApiLoadAds(AdsType type) {
        Log.e(Tag,"channelApiLoadAds " + type);
        MiAdImp.loadAd(type);
    }

    public void adApiShowAds(AdsType type) {
        Log.e(Tag,"channelApiShowAds " + type);
        MiAdImp.showAd(type);
    }


}
