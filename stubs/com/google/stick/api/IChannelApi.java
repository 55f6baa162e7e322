package com.google.stick.api;

/** Stand-in for the ad framework's channel interface: what the game calls through StickUtil.iApi. */
public interface IChannelApi {
    void cancelAuthorization();

    void channelApiLoadAds(AdsType type);

    void loadAndShow(AdsType type);

    void channelApiShowAds(AdsType type);

    boolean channelApiCanShowAds(AdsType type);

    void channelApiDestroyAds(AdsType type);

    void channelApiInitAd(boolean showSplash);

    void channelApiGoLogin();

    void channelApiHandleOrderDrop();

    void channelApiDoPay(String payStr, int type);

    boolean channelApiIsLoginSuccess();

    boolean channelApiShowReward();

    void channelApiOnGameExit();

    void realInit();

    void showVTequan();

    boolean showInterRate();

    void channelApiPostShowInterAdsInterval();
}
