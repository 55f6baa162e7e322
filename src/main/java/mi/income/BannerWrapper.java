/*
 * Loads a banner and shows it as soon as it arrives, inside the view its BannerHolder supplies.
 * One MMAdBanner is made per wrapper, but each loadAndShow builds a new config and starts a new
 * load. The first banner in the result is shown with this object as its action listener. When a
 * banner is dismissed, StickUtil is asked to show a banner again after 30 s. Load and render
 * failures are only logged and start no retry.
 */
package mi.income;

import android.app.Activity;
import android.util.Log;

import com.google.stick.StickUtil;
import com.google.stick.api.BannerHolder;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerWrapper implements MMAdBanner.BannerAdListener, MMBannerAd.AdBannerActionListener {

    MMAdConfig adConfig;
    private static String Tag = "BannerWrapper";
    Activity mActivity;
    MMAdBanner mBannerAd;
    String posId;
    BannerHolder mHolder;
    static long last_banner_show_time_stamp;
    static final long one_minite = 1000 * 60;


    public BannerWrapper(Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
        mHolder = new BannerHolder(activity,true);
        mBannerAd = new MMAdBanner(mActivity,posId);
    }

    public void loadAndShow() {
        Log.e(Tag,"loadAndShow");
        adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The holder's parent view is the container the mediation SDK renders the banner into.
        adConfig.setBannerContainer(mHolder.getParent());
        adConfig.setBannerActivity(mActivity); //可选
        mBannerAd.load(adConfig,this);
    }

    @Override
    public void onBannerAdLoaded(List<MMBannerAd> list) {
        Log.e(Tag,"onBannerAdLoaded ");
        // A null or empty result shows nothing, and only the first banner is used.
        if (list!=null && list.size() > 0) {
            list.get(0).show(this);
        }
    }

    @Override
    public void onBannerAdLoadError(MMAdError mmAdError) {
        Log.e(Tag,"onBannerAdLoadError ");
    }

    @Override
    public void onAdShow() {
        Log.e(Tag,"onAdShow ");
    }

    @Override
    public void onAdClicked() {
        Log.e(Tag,"onAdClicked ");
    }

    @Override
    public void onAdDismissed() {
        Log.e(Tag,"onAdDismissed ");
        StickUtil.postShowBannerWithTimeMillis(30000);
    }

    @Override
    public void onAdRenderFail(int code, String message) {
        Log.e(Tag,"onAdRenderFail " + code + message);
    }
}
