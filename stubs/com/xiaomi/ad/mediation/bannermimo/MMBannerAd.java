package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;

/** Ad-service stand-in for one loaded banner: showing it puts a placeholder into the container. */
public class MMBannerAd {
    private final MMAdConfig config;

    MMBannerAd(MMAdConfig config) {
        this.config = config;
    }

    /**
     * Shows a fixed placeholder and never calls onAdClicked, onAdDismissed or onAdRenderFail, as a
     * real banner may.
     */
    public void show(AdBannerActionListener listener) {
        TextView view = new TextView(config.bannerContainer.getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x8A));
        config.bannerContainer.addView(view);
        listener.onAdShow();
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }
}
