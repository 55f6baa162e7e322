/*
 * Loads a rewarded video, shows it and reports the outcome to StickUtil. A load ends in
 * onRewardVideoAdLoaded, which keeps the ad and marks it ready. showAd attaches this object as
 * listener, shows the ad and clears the ready flag. Completion reports success and a skip reports
 * failure, and resultReported stops the later close from reporting again. A load error retries
 * after 5 s and a close reloads after 30 s. Unlike InterWrapper, the ready state belongs to each
 * instance.
 */
package mi.income;

import android.app.Activity;
import android.util.Log;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class VideoWrapper implements MMAdRewardVideo.RewardVideoAdListener, MMRewardVideoAd.RewardVideoAdInteractionListener {

    MMAdConfig adConfig;
    private static String Tag = "VideoWrapper";
    Activity mActivity;
    MMAdRewardVideo mRVideo;
    String posId;


    MMRewardVideoAd mAd;
    boolean isReady = false;
    boolean resultReported;


    public VideoWrapper(Activity activity, String posId) {
        this.mActivity = activity;
        this.posId = posId;
        mRVideo = new MMAdRewardVideo(activity.getApplication(),posId);
    }

    public void loadAd() {
        Log.e(Tag, "loadAd ");
        this.adConfig = new MMAdConfig();
        this.adConfig.supportDeeplink = true;
        this.adConfig.imageHeight = 1920;
        this.adConfig.imageWidth = 1080;
        this.adConfig.viewWidth = 1080;
        this.adConfig.viewHeight = 1920;
        this.adConfig.rewardCount = 5;
        this.adConfig.rewardName = "金币";
        this.adConfig.userId = "test1234";
        this.adConfig.setRewardVideoActivity(mActivity);

        mRVideo.load(this.adConfig,this);

    }

    public boolean isAdReady() {
        Log.e(Tag, "isAdReady ");
        return mAd != null && isReady;
    }

    public void showAd() {
        Log.e(Tag, "showAd ");
        // Reset on each show, so an earlier show's result cannot hide this show's close.
        resultReported = false;
        mAd.setInteractionListener(this);
        mAd.showAd(mActivity);
        // Cleared right after showing, so isAdReady is false until the next load succeeds, even
        // though mAd still refers to the shown ad.
        isReady = false;
    }

    @Override
    public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
        mAd = mmRewardVideoAd;
        isReady = true;
        Log.e(Tag,"onRewardVideoAdLoaded");
    }

    @Override
    public void onRewardVideoAdLoadError(MMAdError mmAdError) {
        // Dropping the ad makes isAdReady false until the retry below loads one.
        mAd = null;
        isReady = false;
        Log.e(Tag,"onRewardVideoAdLoadError "
                + mmAdError.errorCode + " "
                + mmAdError.externalErrorCode + " "
                + mmAdError.errorMessage);
        StickUtil.postLoadAds(AdsType.Video, 5000 );
    }

    @Override
    public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(Tag,"onAdShown ");
    }

    @Override
    public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(Tag,"onAdClicked ");
    }

    @Override
    public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError errorInfo) {
        // Only logged, and no result is reported here. If the ad then closes, onAdClosed reports
        // the failure.
        Log.e(Tag,"onAdError ");
    }

    @Override
    public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
        // Completion alone reports success; onAdReward below only logs.
        Log.e(Tag,"onAdVideoComplete ");
        resultReported = true;
        StickUtil.onRewardAdsSuccess();
    }

    /**
     * Closing calls onRewardAdsFailed(false) only when this show has reported no result yet, that
     * is when the video was closed before it completed. The next video loads 30 s later.
     */
    @Override
    public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(Tag,"onAdClosed ");
        if (!resultReported) {
            StickUtil.onRewardAdsFailed(false);
        }
        StickUtil.postLoadAds(AdsType.Video, 1000 * 30);
    }

    @Override
    public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward reward) {
        Log.e(Tag,"onAdReward ");
    }

    @Override
    public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
        Log.e(Tag,"onAdVideoSkipped ");
        // Example: a skip followed by a close gives one onRewardAdsFailed(false) call, from here,
        // because the close sees resultReported as true.
        resultReported = true;
        StickUtil.onRewardAdsFailed(false);

    }
}
