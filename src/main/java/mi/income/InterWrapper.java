/*
 * Loads one interstitial and shows it at most once per minute, counted from the last close. A load
 * ends in onInsertAdLoaded, which keeps the first ad and marks it ready. showAd shows it and
 * clears the ready flag, and a dismissal stores the close time and requests a new load after 5 s.
 * A load error drops the ad and retries after 5 s. isReady and last_close_time_stamp are static,
 * so all instances share them, while each instance has its own mAd.
 */
package mi.income;

import android.app.Activity;
import android.util.Log;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

public class InterWrapper implements MMAdInterstitial.InsertAdListener, MMInterstitialAd.AdInsertActionListener {

    MMAdConfig adConfig;
    private static String Tag = "InterWrapper";
    Activity mActivity;
    private MMAdInterstitial mInter;
    String posId;


    MMInterstitialAd mAd;
    static boolean isReady;
    static long last_close_time_stamp;

    public InterWrapper(Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
        mInter = new MMAdInterstitial(activity.getApplicationContext(),posId);
        mInter.onCreate();
    }

    public void loadAd() {
        Log.e(Tag,"loadAd");
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(mActivity);
        mInter.load(adConfig,this);
    }


    public boolean isAdReady() {
        Log.e(Tag,"isAdReady");
        // Both checks are needed because isReady is shared by every instance. An earlier wrapper
        // may have set it while this instance's mAd is still null.
        return isReady && mAd != null;
    }

    public void showAd() {
        Log.e(Tag,"showAd");
        final long now = System.currentTimeMillis();
        // last_close_time_stamp starts at 0, so the first show passes. Example: if the last close
        // was at t and showAd runs at t + 45000 ms, 45000 < 60000, so nothing is shown and isReady
        // stays true for a later call.
        if ( now - last_close_time_stamp >= 60 * 1000 ) {
            mAd.show(this);
            isReady = false;
        } else {
            Log.e(Tag,"showAd - to often");
        }
    }

    @Override
    public void onInsertAdLoaded(List<MMInterstitialAd> list) {
        // A null or empty list leaves the previous mAd and isReady as they were.
        if (list!=null && list.size()>0) {
            mAd = list.get(0);
            isReady = true;
        }
        Log.e(Tag,"onInsertAdLoaded");
    }

    @Override
    public void onInsertAdLoadError(MMAdError mmAdError) {
        mAd = null;
        isReady = false;
        Log.e(Tag,"onInsertAdLoadError "
                + mmAdError.errorCode + " "
                + mmAdError.externalErrorCode + " "
                + mmAdError.errorMessage);
        StickUtil.postLoadAds(AdsType.Inter,5000  );
    }

    @Override
    public void onAdShow() {
        Log.e(Tag,"onAdShown ");
    }

    @Override
    public void onAdClicked() {
        Log.e(Tag,"onAdClicked ");
    }

    /**
     * Keeps the close time for showAd's 60 s pause. The next interstitial is requested 5 s after
     * a dismissal.
     */
    @Override
    public void onAdDismissed() {
        Log.e(Tag,"onAdDismissed ");
        last_close_time_stamp = System.currentTimeMillis();
        StickUtil.postLoadAds(AdsType.Inter,5000 );
    }

    @Override
    public void onAdRenderFail(int code, String message) {
        Log.e(Tag,"onAdRenderFail " + code + message);
    }
}
