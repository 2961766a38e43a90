/*
 * Shows a splash ad at startup in a FrameLayout added over the activity's content. Init builds the
 * container and an a_2 splash object with a listener and passes the screen size as the expected ad
 * size. It then calls splashAd.a(activity, container) at once when splashAd.a() returns true, and
 * otherwise calls b(). The listener makes that same call on load and adds the container when the
 * ad reports it is shown. Dismissal or onNoAdError leads to RemoveSplash, which calls c() and
 * drops the splash object, so another splash needs a new Init.
 */
package com.synonex.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.network.mintegral.MintegralATRequestInfo;

import d.a.c.b.i;
import d.a.c.b.n;
import d.a.f.b.a_2;
import d.a.f.b.b_2;
import d.a.f.b.d_2;

import java.util.HashMap;
import java.util.Map;

public class SynoNexSplashManager {
    private static final String TAG = "synonex[Splash]";
    private static String SPLASH_AD_CODE = "b611f13089602e";
    private static a_2 splashAd;
    private static FrameLayout splashView;
    private static Activity curMainActivity;

    public static void Init(Context context) {
        // The cast requires an Activity, which the listener and RemoveSplash use for
        // addContentView and runOnUiThread.
        curMainActivity = (Activity) context;
        splashView = new FrameLayout(context);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        splashView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only this width and height are used, as the size map below. The params object itself is
        // never attached to a view.
        frameLayoutParams.width = curMainActivity.getResources().getDisplayMetrics().widthPixels;
        frameLayoutParams.height = curMainActivity.getResources().getDisplayMetrics().heightPixels;
        i mediaExtraInfo = new MintegralATRequestInfo("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_APP_KEY", "324296", "1532577");
        mediaExtraInfo.setAdSourceId(SPLASH_AD_CODE);
        splashAd = new a_2(context, SPLASH_AD_CODE, mediaExtraInfo, new b_2() {
            @Override
            public void onAdLoaded() {
                Log.i(TAG, "onAdLoaded---------");
                // Runs on load. It is onAdShow below that attaches splashView to the content.
                splashAd.a(curMainActivity, splashView);
            }

            @Override
            public void onNoAdError(n adError) {
                Log.i(TAG, "onNoAdError---------:" + adError.c());
                RemoveSplash();
            }

            @Override
            public void onAdShow(d.a.c.b.a_2 entity) {
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The container joins the content at full width and wrap-content height, and only
                // after the ad reports it is shown.
                curMainActivity.addContentView(splashView, params);
            }

            @Override
            public void onAdDismiss(d.a.c.b.a_2 entity, d_2 callbackInfo) {
                // Dismissal and no-ad both call RemoveSplash, so either outcome releases the
                // splash object.
                RemoveSplash();
            }

            @Override
            public void onAdClick(d.a.c.b.a_2 entity) {
            }
        }, 5000);
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", frameLayoutParams.width); // the expected ad width for acquiring.
        localMap.put("key_height", frameLayoutParams.height); // the expected ad height for acquiring.
        splashAd.a(localMap);
        if (splashAd.a()) {
            Log.i(TAG, "SplashAd is ready to show.");
            splashAd.a(curMainActivity, splashView);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            splashAd.b();
        }
    }


    public static void RemoveSplash() {
        if (splashView != null) {
            curMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread because it edits the view hierarchy. splashView is set
                    // to null only when it had a parent, while splashAd is released and set to
                    // null in either case.
                    ViewGroup parent = (ViewGroup) splashView.getParent();
                    if (parent != null) {
                        parent.removeView(splashView);
                        splashView = null;
                    }
                    if (splashAd != null) {
                        // Setting splashAd to null afterwards makes a repeated RemoveSplash skip
                        // this block, so c() is called once.
                        splashAd.c();
                        splashAd = null;
                    }
                }
            });
        }
    }
}
