package com.xiaomi.ad.mediation.interstitialad;

/** Ad-service stand-in for one loaded interstitial: showing it means it is seen, then closed. */
public class MMInterstitialAd {
    public void show(AdInsertActionListener listener) {
        listener.onAdShow();
        listener.onAdDismissed();
    }

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
