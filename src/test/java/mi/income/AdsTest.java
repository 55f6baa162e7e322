/*
 * Robolectric tests of the channel's banner, interstitial and rewarded video ads, observed through
 * canShow results, exact log lines and the banner container's children. Each test launches the
 * app, takes StickUtil.iApi as api and moves virtual time with idle, which pins reloads posted by
 * closes and errors to the millisecond. Tests that change static position ids or the app id
 * restore them in finally.
 */
package mi.income;

import static mi.MiAppTest.idle;
import static mi.MiAppTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.google.stick.api.IChannelApi;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import mi.MiApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private IChannelApi api;

    @Before
    public void freshProcessAds() {
        // Static ad state outlives a test in this JVM, as it would not outlive a process.
        MiAdImp.mActivity = null;
        InterWrapper.last_close_time_stamp = 0;
        StickUtil.ads_ctr = 0;
    }

    private Activity start() throws Exception {
        Activity activity = launch().get();
        api = StickUtil.iApi;
        return activity;
    }

    /**
     * Matches the whole message, so a trailing space counts: 'loadAd' and 'loadAd ' are different
     * lines.
     */
    private static long logs(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    /** Not ready until ms after now, then ready: the load that a close posted has run. */
    private void assertLoadedAfter(AdsType type, long ms) {
        // Example: ms 5000 means the ad is not ready 4900 ms after now and is ready at 5000.
        idle(ms - 100);
        assertFalse(api.channelApiCanShowAds(type));
        idle(100);
        assertTrue(api.channelApiCanShowAds(type));
    }

    @Test
    public void interstitialNeedsLevelShowsAndPausesSixtySecondsAfterClose() throws Exception {
        start();
        api.channelApiLoadAds(AdsType.Inter);
        // The ad is loaded, yet level 0 keeps interstitials off; level 1 turns them on.
        assertFalse(api.channelApiCanShowAds(AdsType.Inter));
        StickUtil.ads_ctr = 1;
        assertTrue(api.channelApiCanShowAds(AdsType.Inter));
        // MMInterstitialAd.show calls onAdShow and then onAdDismissed, so this one call both shows
        // and closes the ad.
        api.channelApiShowAds(AdsType.Inter);
        assertEquals(1, logs("InterWrapper", "onAdShown "));
        assertLoadedAfter(AdsType.Inter, 5000);
        api.channelApiShowAds(AdsType.Inter);
        assertEquals(1, logs("InterWrapper", "onAdShown "));
        // The pause is measured on the wall clock: move the close a minute back.
        InterWrapper.last_close_time_stamp -= 60 * 1000;
        api.channelApiShowAds(AdsType.Native);
        assertEquals(2, logs("InterWrapper", "onAdShown "));
    }

    /**
     * Blank position ids make the loaders call their load-error callbacks at once, and each error
     * must post exactly one retry 5000 ms later.
     */
    @Test
    public void loadErrorsAreRetriedFiveSecondsLater() throws Exception {
        String inter = MiApi.ads_pos_inter;
        String video = MiApi.ads_pos_video;
        MiApi.ads_pos_inter = "";
        MiApi.ads_pos_video = "";
        try {
            start();
            StickUtil.ads_ctr = 1;
            api.channelApiLoadAds(AdsType.Inter);
            api.channelApiLoadAds(AdsType.Video);
            assertFalse(api.channelApiCanShowAds(AdsType.Inter));
            assertFalse(api.channelApiCanShowAds(AdsType.Video));
            // At 4900 ms only the first attempt of each has logged; the retries at 5000 bring each
            // count to two.
            idle(4900);
            assertEquals(1, logs("InterWrapper", "loadAd"));
            assertEquals(1, logs("VideoWrapper", "loadAd "));
            idle(100);
            assertEquals(2, logs("InterWrapper", "loadAd"));
            assertEquals(2, logs("VideoWrapper", "loadAd "));
        } finally {
            MiApi.ads_pos_inter = inter;
            MiApi.ads_pos_video = video;
        }
    }

    @Test
    public void bannerShowsIntoHolderAndAgainThirtySecondsAfterDismiss() throws Exception {
        // The first screen is gone: ads go to the one that replaced it.
        launch().pause().stop().destroy();
        Activity activity = start();
        assertTrue(api.channelApiCanShowAds(AdsType.Banner));
        api.channelApiShowAds(AdsType.Banner);
        // The root view ties the holder to the second activity's window, not to the destroyed
        // first one; its one child is the view that MMBannerAd.show added.
        ViewGroup container = MiAdImp.banner.mHolder.getParent();
        assertSame(activity.getWindow().getDecorView(), container.getRootView());
        assertEquals(1, container.getChildCount());
        // The dismiss is expected to post a new banner 30000 ms later, which adds a second child
        // without removing the first.
        MiAdImp.banner.onAdDismissed();
        idle(29900);
        assertEquals(1, container.getChildCount());
        idle(100);
        assertEquals(2, container.getChildCount());
    }

    /**
     * Levels 2 to 5 must pass at (level − 1)/10, so level 3 allows about 2000 of 10000; other
     * levels allow none.
     */
    @Test
    public void interRateFollowsLevel() throws Exception {
        start();
        int tries = 10000;
        for (int level = 0; level <= 6; level++) {
            StickUtil.ads_ctr = level;
            int allowed = 0;
            for (int i = 0; i < tries; i++) {
                if (api.showInterRate()) {
                    allowed++;
                }
            }
            double expected = level >= 2 && level <= 5 ? (level - 1) / 10.0 : 0;
            // Six standard deviations at most: no likely run fails by chance.
            assertEquals("level " + level, expected, allowed / (double) tries, 0.03);
            // A zero rate is checked exactly, since 0.03 would still let about 300 of 10000
            // through.
            if (expected == 0) {
                assertEquals(0, allowed);
            }
        }
    }

    /**
     * A blank AppId makes MiMoNewSdk.init call onFailed; after that, no ad type may become
     * showable and no banner view may be added, even at level 1.
     */
    @Test
    public void adsStayOffWhenAdSdkInitFails() throws Exception {
        String appId = MiApi.AppId;
        MiApi.AppId = "";
        // Cleared so that only this onAppCreate decides; an earlier test may have left it true.
        MiAdImp.init_success = false;
        try {
            MiApi.onAppCreate(RuntimeEnvironment.getApplication());
            start();
            StickUtil.ads_ctr = 1;
            for (AdsType type : AdsType.values()) {
                api.channelApiLoadAds(type);
                api.channelApiShowAds(type);
                assertFalse(type.name(), api.channelApiCanShowAds(type));
            }
            assertEquals(0, MiAdImp.banner.mHolder.getParent().getChildCount());
        } finally {
            MiApi.AppId = appId;
        }
    }

    @Test
    public void rewardedVideoReportsOneResultPerShowAndLoadsAgainAfterClose() throws Exception {
        start();
        api.channelApiLoadAds(AdsType.Video);
        assertTrue(api.channelApiCanShowAds(AdsType.Video));
        // MMRewardVideoAd.showAd reports shown, complete, reward and closed in turn, which must
        // give one success and no failure.
        api.channelApiShowAds(AdsType.Video);
        assertEquals(1, logs("StickUtil", "onRewardAdsSuccess"));
        assertEquals(0, logs("StickUtil", "onRewardAdsFailed false"));
        assertLoadedAfter(AdsType.Video, 30000);

        // Skipped, then closed; and closed before the end: each a failure alone.
        for (boolean skip : new boolean[] {true, false}) {
            VideoWrapper video = MiAdImp.video;
            // This ad closes either after a skip or without one, and never calls onAdVideoComplete
            // or onAdReward.
            video.mAd = new MMRewardVideoAd() {
                @Override
                public void showAd(Activity activity) {
                    if (skip) {
                        video.onAdVideoSkipped(this);
                    }
                    video.onAdClosed(this);
                }
            };
            video.isReady = true;
            api.channelApiShowAds(AdsType.Video);
        }
        // Each of the two shows adds exactly one failure, so a skip followed by a close must not
        // report twice.
        assertEquals(1, logs("StickUtil", "onRewardAdsSuccess"));
        assertEquals(2, logs("StickUtil", "onRewardAdsFailed false"));
    }
}
