/*
 * Plays the example app's user end to end: every unit the app requests is served before the
 * Activity is built, so its first requests all fill, then the test presses each ad's button in
 * turn and drains the looper. Each button is looked up by its text under the content frame.
 */
package com.synonex.example;

import static com.synonex.ads.SynoNexAdsTest.find;
import static com.synonex.ads.SynoNexAdsTest.idle;

import android.app.Activity;
import android.view.ViewGroup;

import com.synonex.ads.SynoNexInterstialManager;
import com.synonex.ads.SynoNexNativeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.AdNetwork;

/**
 * Runs ExampleActivity with its ad units served by the stand-in ad server, and acts as its user:
 * skips the splash, shows and closes the interstitial and the native ad. Not part of `mvn test`:
 * run it with `mvn -B -q test -Dtest=ExampleRun`.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    @Test
    public void run() {
        // Sends Android log output to standard output, beside the callback's printlns.
        ShadowLog.stream = System.out;
        AdNetwork.serve("b611f13089602e", "Splash ad");
        AdNetwork.serve("80e789b428508c8a", "MAX interstitial ad");
        AdNetwork.serve("b611f13074bc05", "TopOn interstitial ad");
        AdNetwork.serve("b611f130835484", "Native ad");
        Activity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        idle();
        System.out.println("IsReady: interstitial " + SynoNexInterstialManager.IsReady() + ", native " + SynoNexNativeManager.IsReady());
        find(content, "Skip").performClick();
        // Each ad is closed before the next is shown, so the one Close button under the content is
        // always the current ad's.
        SynoNexInterstialManager.ShowAd();
        find(content, "Close").performClick();
        SynoNexNativeManager.ShowAd();
        find(content, "Close").performClick();
        idle();
    }
}
