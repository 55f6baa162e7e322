/*
 * Connects the host channel layer (StickUtil and IChannelApi) to the Xiaomi game center SDK for
 * login and to AdImp for ads. onAppCreate configures StickConfig, registers an instance as
 * StickUtil.iApi, starts the library and the game center SDK, and creates the AdImp that starts
 * the ad SDK. onActivityCreate stores the activity, records user consent and starts login 2 s
 * later. All state is static and shared by every instance, and the ad methods need onAppCreate to
 * have run first.
 */
package mi;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;

import com.google.stick.StickConfig;
import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.google.stick.api.IChannelApi;
import com.piao.renyong.util.GUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.hy.dj.PayResultCallback;

import java.util.List;

import mi.income.AdImp;
import mi.sdk.PayHolder;

public class MiApi implements IChannelApi, PayResultCallback {
    /**
     * AppId goes to the game center MiAppInfo here and to MiMoNewSdk.init in MiAdImp.initApp. A
     * change matters only if it is made before onAppCreate reads it.
     */
    public static   String AppId          = "YOUR_MI_APP_ID";
    public final static String AppKey       = "YOUR_MI_APP_KEY";
    public final static String AppSecret    = "YOUR_MI_APP_SECRET";
    /**
     * Placement ids that MiAdImp.initAd reads when it builds the banner, inter and video wrappers.
     */
    public static String ads_pos_banner = "YOUR_BANNER_POS_ID";
    public static String ads_pos_inter = "YOUR_INTER_POS_ID";
    public static String ads_pos_video = "YOUR_VIDEO_POS_ID";
    /**
     * Set to the account uid when login finishes with code 0, and stays empty otherwise.
     */
    static  String uid = "";
    static Activity mActivity;
    static Application mApp;
    static PayHolder payHolder;
    static AdImp adImp;


    static OnLoginProcessListener loginProcessListener = new OnLoginProcessListener() {

        @Override
        public void finishLoginProcess(int code, MiAccountInfo account) {
            Log.e("mi_login_code","code"+code);
            // Code 0 stores the uid and -102 shuts the app down through loginFailed. Every other
            // code is only logged above.
            switch (code) {
                case 0:
                    uid = account.getUid();
                    break;
                case -102:
                    loginFailed();
                    break;
                default:
                    break;
            }
        }

    };

    @Override
    public void onError(int code, String reason) {
        StickUtil.showToast(reason);
    }

    @Override
    public void onSuccess(String result) {
    }


    public static void onAppCreate(Application app){
        mApp = app;
        StickConfig.switch_key = "YOUR_SWITCH_KEY";
        StickConfig.mainActivity = MiMainActivity.class;
        StickUtil.iApi = new MiApi();
        StickUtil.initLib(app,"Mi","YOUR_LIB_KEY");

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(AppId);  //设置您的AppId
        appInfo.setAppKey(AppKey);   //设置您的AppKey
        MiCommplatform.Init(app, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> mFactoryInfoList,int id) {


                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {}
        });

        // adImp is created only here. channelApiLoadAds, channelApiShowAds, channelApiCanShowAds
        // and channelApiInitAd dereference it, so they throw NullPointerException if they are
        // called before onAppCreate.
        adImp = new AdImp();
        adImp.adApiInitAdApp(app);

    }

    static public void onActivityCreate(Activity activity) {
        mActivity = activity;
        StickUtil.onActivityCreate(activity,new MiApi());
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        // The Handler binds to the calling thread's looper, here the activity's main thread, so
        // login starts 2000 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mi_login();
            }
        }, 2000);
    }

    static void mi_login() {
        MiCommplatform.getInstance().miLogin(mActivity, loginProcessListener);
    }
    /**
     * Sends the user to gotoScreen, finishes the stored activity and ends the process with
     * System.exit(0). It needs mActivity to have been set by onActivityCreate.
     */
    public static void loginFailed() {
        GUtils.gotoScreen(mActivity);
        mActivity.finish();
        System.exit(0);
    }

    public static void onResume(Activity activity) {
        StickUtil.onResume(activity);
    }

    public static void onPause(Activity activity) {
        StickUtil.onPause(activity);
    }

    public static void onDestroy(Activity activity) {
        StickUtil.onDestroy(activity);
    }

    @Override
    public void cancelAuthorization() {

    }

    @Override
    public void channelApiLoadAds(AdsType type) {
        adImp.adApiLoadAds(type);
    }

    @Override
    public void loadAndShow(AdsType type) {

    }

    @Override
    public void channelApiShowAds(AdsType type) {
        adImp.adApiShowAds(type);
    }

    @Override
    public boolean channelApiCanShowAds(AdsType type) {
        return adImp.adApiCanShowAds(type);
    }

    @Override
    public void channelApiDestroyAds(AdsType type) {

    }

    @Override
    public void channelApiInitAd(boolean showSplash) {
        // showSplash is ignored and the activity from onActivityCreate is used. If none was stored
        // and MiAdImp holds none either, no wrappers are built.
        adImp.adApiInitAd(mActivity);
    }

    @Override
    public void channelApiGoLogin() {

    }

    @Override
    public void channelApiHandleOrderDrop() {

    }

    @Override
    public void channelApiDoPay(String payStr, int type) {

    }

    @Override
    public boolean channelApiIsLoginSuccess() {
        return false;
    }

    @Override
    public boolean channelApiShowReward() {
        return false;
    }

    @Override
    public void channelApiOnGameExit() {

    }


    @Override
    public void realInit() {

    }

    @Override
    public void showVTequan() {

    }

    /**
     * The chance of true follows StickUtil.getAdsCtr: 2 gives 10%, 3 gives 20%, 4 gives 30%, 5
     * gives 40%, and any other value never returns true. Example: with ads_ctr 3, Math.random() at
     * 0.15 returns true and at 0.25 returns false.
     */
    @Override
    public boolean showInterRate() {
        double random = Math.random();
        int ads_ctr = StickUtil.getAdsCtr();
        switch (ads_ctr) {
            case 2:
                return random < 0.1;
            case 3:
                return random < 0.2;
            case 4:
                return random < 0.3;
            case 5:
                return  random < 0.4;
            default:
                return false;
        }
    }

    @Override
    public void channelApiPostShowInterAdsInterval() {

    }
}
