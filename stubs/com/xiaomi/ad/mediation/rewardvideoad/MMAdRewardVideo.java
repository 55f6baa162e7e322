package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

/** Ad-service stand-in for the rewarded video loader: a blank position id fails, any other loads one ad. */
public class MMAdRewardVideo {
    private final String posId;

    public MMAdRewardVideo(Context context, String posId) {
        this.posId = posId;
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        if (posId == null || posId.trim().isEmpty()) {
            listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.ERROR_POS_ID, "blank position id"));
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
