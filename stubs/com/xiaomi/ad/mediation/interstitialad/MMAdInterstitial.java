package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

/** Ad-service stand-in for the interstitial loader: a blank position id fails, any other loads one ad. */
public class MMAdInterstitial {
    private final String posId;

    public MMAdInterstitial(Context context, String posId) {
        this.posId = posId;
    }

    public void onCreate() {
    }

    /**
     * Answers before load returns, unlike the real SDK, which answers after a network fetch.
     */
    public void load(MMAdConfig config, InsertAdListener listener) {
        if (posId == null || posId.trim().isEmpty()) {
            listener.onInsertAdLoadError(new MMAdError(MMAdError.ERROR_POS_ID, "blank position id"));
        } else {
            listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd()));
        }
    }

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> list);

        void onInsertAdLoadError(MMAdError error);
    }
}
