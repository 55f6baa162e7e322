/*
 * Robolectric tests of the channel's start-up, sign-in, lifecycle forwarding and pay-error toast,
 * run through the manifest's launcher activity. launch starts the app, and idle advances the main
 * looper's virtual clock so that delayed posts run at exact moments. MiCommplatform.nextLoginCode
 * picks the next login answer, and StickUtil's static fields show what reached the framework.
 * Static values such as MiApi.uid carry over between launches.
 */
package mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.stick.StickUtil;
import com.google.stick.api.AdsType;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.hy.dj.PayResultCallback;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiAppTest {

    /** Starts the manifest's launcher activity the way the launcher would. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A manifest without a launcher activity gives null here, and the next line then throws a
        // NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Runs every main-looper task that falls due within ms of virtual time; tasks due later stay
     * queued.
     */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void startRegistersChannelAndLogsInTwoSecondsLater() throws Exception {
        Activity activity = launch().get();
        assertTrue(activity instanceof MiMainActivity);
        assertTrue(StickUtil.iApi instanceof MiApi);
        assertTrue(StickUtil.iApi.channelApiCanShowAds(AdsType.Banner));
        String before = MiApi.uid;
        idle(1900);
        assertEquals(before, MiApi.uid);
        // These 100 ms reach exactly 2000, so a login posted earlier or later fails one of the two
        // checks.
        idle(100);
        assertNotEquals(before, MiApi.uid);
        assertFalse(MiApi.uid.isEmpty());
    }

    @Test
    public void loginCodeOtherThanZeroKeepsUidAndMinus102EndsTheApp() throws Exception {
        launch();
        idle(2000);
        String uid = MiApi.uid;
        // Any nonzero code makes the login fail, and uid must keep the earlier account; miLogin
        // resets the code to 0 after it answers.
        MiCommplatform.nextLoginCode = -12;
        launch();
        idle(2000);
        assertEquals(uid, MiApi.uid);

        MiCommplatform.nextLoginCode = -102;
        Activity activity = launch().get();
        // System.exit becomes a SecurityException thrown out of idle, so the JVM survives;
        // checkPermission allows everything else, including the reset in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, () -> idle(2000));
        } finally {
            System.setSecurityManager(null);
        }
        // The exception stops the task at the exit, so these checks pass only if finish and the
        // home intent came first.
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void lifecycleReachesStickAndPayErrorIsToasted() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        // Cleared before each call, so that assertSame proves this pause or resume is what set it.
        StickUtil.activity = null;
        controller.pause();
        assertSame(controller.get(), StickUtil.activity);
        StickUtil.activity = null;
        controller.resume();
        assertSame(controller.get(), StickUtil.activity);
        controller.pause().stop().destroy();
        assertNull(StickUtil.activity);

        ((PayResultCallback) StickUtil.iApi).onError(-18004, "pay cancelled");
        // The cast needs the channel API to be a PayResultCallback, and the reason text itself
        // must be the toast.
        assertEquals("pay cancelled", ShadowToast.getTextOfLatestToast());
    }
}
