/*
 * Plays a host app: on creation it installs a callback that prints every ad event to standard
 * output, then starts the splash, interstitial and native managers on itself, callback first so
 * that every manager finds it set from Init onward.
 */
package com.synonex.example;

import android.app.Activity;
import android.os.Bundle;

import com.synonex.ads.SynoNexAdsManager;
import com.synonex.ads.SynoNexInterstialManager;
import com.synonex.ads.SynoNexNativeManager;
import com.synonex.ads.SynoNexSplashManager;

/** Example host app: an Activity that starts the three ad managers and prints what they report. */
public class ExampleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SynoNexAdsManager.requestCallback = new SynoNexAdsManager.RequestCallback() {
            @Override
            public void onAdLoadFinish(String adType, String adCode) {
                System.out.println("onAdLoadFinish " + adType + " " + adCode);
            }

            @Override
            public void onAdShow(String adType) {
                System.out.println("onAdShow " + adType);
            }

            @Override
            public void onAdClose(String adType, String adCode, boolean rewarded) {
                System.out.println("onAdClose " + adType + " " + adCode + " " + rewarded);
            }

            @Override
            public void onError(String adType, String message) {
                System.out.println("onError " + adType + " " + message);
            }

            @Override
            public void onAdVideoBarClick(String adType) {
                System.out.println("onAdVideoBarClick " + adType);
            }
        };
        SynoNexSplashManager.Init(this);
        SynoNexInterstialManager.Init(this);
        // Only the interstitial is asked to load after Init; native and splash get no load call
        // here, and the tests show them loading from Init alone.
        SynoNexInterstialManager.LoadAd("INTERSTITIAL");
        SynoNexNativeManager.Init(this);
    }
}
