/*
 * Drives the interstitial, native and splash managers against AdNetwork: each test picks which
 * units fill and with what title, calls the managers' static methods on a Robolectric Activity,
 * drains the main looper to deliver answers, then checks the views under the content frame and the
 * recorded callbacks. State is static on both sides, hence the reset before and after each test.
 */
package com.synonex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.AdNetwork;

/** The managers run as a host app runs them: a plain Activity, a recording requestCallback. */
@RunWith(RobolectricTestRunner.class)
public class SynoNexAdsTest {
    /**
     * Unit ids given to AdNetwork.serve; MAX and TOPON back the interstitial, NATIVE and SPLASH
     * their namesakes, as the tests pair them.
     */
    static final String MAX = "80e789b428508c8a", TOPON = "b611f13074bc05", NATIVE = "b611f130835484", SPLASH = "b611f13089602e";
    final List<String> calls = new ArrayList<>();
    Activity activity;
    ViewGroup content;

    @Before
    public void host() {
        // A dynamic proxy plays the host, appending the method name plus Arrays.toString of the
        // arguments, so a MAX close is recorded as onAdClose[INTERSTITIAL, <MAX id>, false].
        SynoNexAdsManager.requestCallback = (SynoNexAdsManager.RequestCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SynoNexAdsManager.RequestCallback.class}, (proxy, method, args) -> calls.add(method.getName() + Arrays.toString(args)));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void serveNothing() {
        // AdNetwork's served map is static, so serving null for each unit starts the next test
        // with every unit answering no fill.
        for (String unit : new String[] {MAX, TOPON, NATIVE, SPLASH}) {
            AdNetwork.serve(unit, null);
        }
    }

    /**
     * Ad answers are posted to the main looper and run only when it is drained here.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root that shows text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Depth first in child order, returning the first exact text match; a plain view never
        // enters the loop.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void interstitialLoadsBothAndShowsMaxBeforeTopOn() {
        AdNetwork.serve(MAX, "Max ad");
        AdNetwork.serve(TOPON, "TopOn ad");
        // Both units fill, yet only MAX's load is expected to be reported.
        SynoNexInterstialManager.Init(activity);
        SynoNexInterstialManager.LoadAd("any");
        idle();
        assertEquals(List.of("onAdLoadFinish[INTERSTITIAL, " + MAX + "]"), calls);

        SynoNexInterstialManager.ShowAd();
        find(content, "Max ad").performClick();
        find(content, "Close").performClick();
        // Still ready after the MAX ad is used up, because the TopOn ad loaded in the same pass is
        // held.
        assertTrue(SynoNexInterstialManager.IsReady());
        SynoNexInterstialManager.ShowAd();
        assertNotNull(find(content, "TopOn ad"));
        find(content, "Close").performClick();
        // One onAdShow only: showing the TopOn ad is expected to report its close but no show.
        assertEquals(List.of("onAdLoadFinish[INTERSTITIAL, " + MAX + "]", "onAdShow[INTERSTITIAL]", "onAdVideoBarClick[INTERSTITIAL]",
                "onAdClose[INTERSTITIAL, " + MAX + ", false]", "onAdClose[INTERSTITIAL, " + TOPON + ", false]"), calls);
        assertEquals(0, content.getChildCount());
        assertFalse(SynoNexInterstialManager.IsReady());
    }

    @Test
    public void maxNoFillIsReportedAsError() {
        AdNetwork.serve(TOPON, "TopOn ad");
        SynoNexInterstialManager.Init(activity);
        SynoNexInterstialManager.LoadAd("any");
        idle();
        // AdNetwork's failure text "no fill for unit " plus the id is expected to reach the host
        // prefixed "errorCode:".
        assertEquals(List.of("onError[INTERSTITIAL, errorCode:no fill for unit " + MAX + "]"), calls);
        assertTrue(SynoNexInterstialManager.IsReady());
    }

    @Test
    public void topOnAndNativeFailuresAreRetriedAfterTenSeconds() throws InterruptedException {
        SynoNexInterstialManager.Init(activity);
        SynoNexInterstialManager.LoadAd("any");
        SynoNexNativeManager.Init(activity);
        idle();
        AdNetwork.serve(TOPON, "TopOn ad");
        AdNetwork.serve(NATIVE, "Native ad");
        idle();
        // Serving alone is not enough: readiness is only expected after the ten-second retry.
        assertFalse(SynoNexInterstialManager.IsReady());
        // Real time, half a second past the retry delay, before draining the looper to deliver
        // what the retry asked for.
        Thread.sleep(10500);
        idle();
        assertTrue(SynoNexInterstialManager.IsReady());
        SynoNexNativeManager.ShowAd();
        assertNotNull(find(content, "Native ad"));
        SynoNexNativeManager.RemoveAd();
        idle();
    }

    @Test
    public void nativeAdShowsBottomCentredAndRemoveAdDetachesIt() {
        AdNetwork.serve(NATIVE, "Native ad");
        SynoNexNativeManager.Init(activity);
        idle();
        SynoNexNativeManager.ShowAd();
        View view = SynoNexNativeManager.anyThinkNativeAdView;
        assertSame(content, view.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        assertEquals(screen.widthPixels, params.width);
        // The ad is a bar across the screen, 15% of its height: on an 800-pixel-tall screen, (int)
        // (800 * 0.15f) gives 120.
        assertEquals((int) (screen.heightPixels * 0.15f), params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        find(view, "Native ad").performClick();
        assertTrue(ShadowLog.getLogsForTag("synonex[Native]").stream().anyMatch(log -> log.msg.startsWith("native ad onAdClicked")));

        SynoNexNativeManager.RemoveAd();
        idle();
        assertNull(view.getParent());
    }

    @Test
    public void nativeInitAgainWhileLoadingLoadsForTheRecreatedActivity() {
        AdNetwork.serve(NATIVE, "Native ad");
        // A second Init before the first answer arrives, as when the Activity is recreated; the ad
        // is expected in the second one's content.
        SynoNexNativeManager.Init(Robolectric.buildActivity(Activity.class).setup().get());
        SynoNexNativeManager.Init(activity);
        idle();
        SynoNexNativeManager.ShowAd();
        assertNotNull(find(content, "Native ad"));
        SynoNexNativeManager.RemoveAd();
        idle();
    }

    @Test
    public void nativeCloseButtonDetachesTheAdAndLoadsTheNext() {
        AdNetwork.serve(NATIVE, "First ad");
        SynoNexNativeManager.Init(activity);
        idle();
        SynoNexNativeManager.ShowAd();
        // Served before Close, so the load that follows the close gets the new title.
        AdNetwork.serve(NATIVE, "Next ad");
        find(content, "Close").performClick();
        idle();
        assertNull(find(content, "First ad"));
        SynoNexNativeManager.ShowAd();
        assertNotNull(find(content, "Next ad"));
        SynoNexNativeManager.RemoveAd();
        idle();
    }

    @Test
    public void splashShowsOverTheContentUntilSkipped() {
        AdNetwork.serve(SPLASH, "Splash ad");
        SynoNexSplashManager.Init(activity);
        // Nothing shows until idle delivers the splash answer.
        assertNull(find(content, "Splash ad"));
        idle();
        assertNotNull(find(content, "Splash ad"));
        find(content, "Skip").performClick();
        assertEquals(0, content.getChildCount());
    }

    @Test
    public void splashWithNoAdIsRemovedAndReleased() throws ReflectiveOperationException {
        SynoNexSplashManager.Init(activity);
        idle();
        assertEquals(0, content.getChildCount());
        // splashAd is private and static: reflection reads it to check that an unfilled splash is
        // released.
        Field splashAd = SynoNexSplashManager.class.getDeclaredField("splashAd");
        splashAd.setAccessible(true);
        assertNull(splashAd.get(null));
    }
}
