package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/** Ad-service stand-in for the banner loader: a blank position id fails, any other loads one ad. */
public class MMAdBanner {
    private final String posId;

    public MMAdBanner(Context context, String posId) {
        this.posId = posId;
    }

    /**
     * Answers before load returns, unlike the real SDK, which answers after a network fetch.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        if (posId == null || posId.trim().isEmpty()) {
            listener.onBannerAdLoadError(new MMAdError(MMAdError.ERROR_POS_ID, "blank position id"));
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }
}
