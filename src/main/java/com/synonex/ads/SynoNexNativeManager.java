/*
 * Shows one native ad from an a_2 loader in an ATNativeAdView placed bottom-centre, sized to the
 * screen width and 15% of the screen height. Init must run first: it stores the Activity, builds
 * the loader (whose listener clears mIsLoading and retries failures through DelayLoad), creates
 * the view and calls Load. ShowAd takes the h object from atNatives.a(), attaches the view if it
 * is detached, registers listeners and renders through NativeDemoRender. The close button leads to
 * RemoveAd, which detaches the view and calls Load again.
 */
package com.synonex.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.a_2;
import com.anythink.nativead.api.c_2;
import com.anythink.nativead.api.e_2;
import com.anythink.nativead.api.f_2;
import com.anythink.nativead.api.h;
import com.synonex.nativead.NativeDemoRender;

import d.a.c.b.n;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SynoNexNativeManager {
    private static final String TAG = "synonex[Native]";
    private static String NATIVE_AD_CODE = "b611f130835484";

    private static Activity curMainActivity;
    /**
     * Set by Load and cleared by both load callbacks and by Init, so one loader's requests never
     * overlap.
     */
    private static Boolean mIsLoading = false;
    /**
     * Non-null while a retry is scheduled, so DelayLoad keeps at most one retry pending.
     */
    private static TimerTask mTaskLoad;
    static a_2 atNatives;
    /**
     * Recomputed from the display by each Load, then reused by ShowAd as the layout size of the
     * view.
     */
    static int adViewWidth;
    static int adViewHeight;
    static h mNativeAd;
    static ATNativeAdView anyThinkNativeAdView;

    /**
     * One TimerTask fires after 10000 ms on the Timer's thread and calls Load. Load's mIsLoading
     * check decides whether anything is actually requested.
     */
    static void DelayLoad(){
        if(mTaskLoad==null){
            final Timer timer=new Timer();
            mTaskLoad =new TimerTask()  {
                @Override
                public void run() {
                    // Cleared before Load, so that a failure reported by that load can schedule
                    // another retry.
                    mTaskLoad=null;
                    // The single task ends its Timer, so the Timer's thread does not linger.
                    timer.cancel();
                    Load();
                }
            };
            timer.schedule(mTaskLoad, 10000);
        }
    }

    public static void Init(Context context) {
        // Throws ClassCastException unless context is an Activity. Load, ShowAd and RemoveAd all
        // depend on this Activity.
        curMainActivity = (Activity) context;
        // Each Init replaces the loader. Callbacks from an older loader still write the shared
        // static mIsLoading.
        atNatives = new a_2(context, NATIVE_AD_CODE, new f_2() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, "onNativeAdLoaded");
                mIsLoading = false;
            }

            @Override
            public void onNativeAdLoadFail(n adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.c());
                mIsLoading = false;
                DelayLoad();
            }
        });
        // The view is created once per activity and reused by every ShowAd and by later Init calls
        // with that activity. A recreated activity gets its own view.
        if (anyThinkNativeAdView == null || anyThinkNativeAdView.getContext() != context) {
            anyThinkNativeAdView = new ATNativeAdView(context);
        }
        // Reset so that a request still in flight for the previous loader does not block the new one.
        mIsLoading = false;
        Load();
    }

    private static void Load(){
        Log.i(TAG, "native LoadAd");
        // Does nothing before Init or while mIsLoading is set.
        if (atNatives != null && !mIsLoading) {
            mIsLoading = true;
            adViewWidth=curMainActivity.getResources().getDisplayMetrics().widthPixels;
            // For example, a 2000-pixel-high display gives (int)(2000 * 0.15f) = 300, and ShowAd
            // sizes the view with the same values.
            adViewHeight = (int)(curMainActivity.getResources().getDisplayMetrics().heightPixels * 0.15f);
            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", adViewWidth);
            localMap.put("key_height",adViewHeight);
            // The size map is passed before c() is called. Both calls run on the caller's thread:
            // the Timer thread for a retry, the UI thread from RemoveAd.
            atNatives.a(localMap);
            atNatives.c();
        }
    }
    public static void RemoveAd() {
        Log.i(TAG, "native RemoveAd");
        if (anyThinkNativeAdView != null) {
            // Detaching edits the view hierarchy, so it is posted to the UI thread. The view
            // object itself is kept for the next ShowAd.
            curMainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup parent = (ViewGroup) anyThinkNativeAdView.getParent();
                    if (parent != null) {
                        parent.removeView(anyThinkNativeAdView);
                    }
                    // Starts the next load right after removal. Load's guard skips it if a request
                    // is still pending.
                    Load();
                }
            });
        }
    }

    public static boolean IsReady() {
        // Returns true without consulting the loader. ShowAd does nothing when atNatives.a() gives
        // null.
        return true;
    }

    public static void ShowAd() {
        if (atNatives == null)
            return;
        Log.i(TAG, "native ShowAd");
        curMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When this is null, nothing is shown and no load is started here.
                h nativeAd = atNatives.a();
                if (nativeAd != null) {
                    if (anyThinkNativeAdView != null) {
                        // Removing the children drops the previous ad's rendering before the new
                        // ad is drawn into the same view.
                        anyThinkNativeAdView.removeAllViews();
                        // The view is added only while detached, so repeated ShowAd calls reuse
                        // one placement instead of stacking views.
                        if (anyThinkNativeAdView.getParent() == null) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adViewWidth, adViewHeight);
                            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                            curMainActivity.addContentView(anyThinkNativeAdView, params);
                        }
                    }

                    mNativeAd = nativeAd;
                    mNativeAd.a(new e_2() {
                        @Override
                        public void onAdImpressed(ATNativeAdView atNativeAdView, d.a.c.b.a_2 entity) {
                            Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
                        }

                        @Override
                        public void onAdClicked(ATNativeAdView atNativeAdView, d.a.c.b.a_2 entity) {
                            Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                        }

                        @Override
                        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                            Log.i(TAG, "native ad onAdVideoStart");
                        }

                        @Override
                        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                            Log.i(TAG, "native ad onAdVideoEnd");
                        }

                        @Override
                        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                            Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                        }
                    });
                    mNativeAd.a(new c_2() {
                        @Override
                        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, d.a.c.b.a_2 entity) {
                            Log.i(TAG, "native ad onAdCloseButtonClick");
                            // Closing detaches the view and starts the next load through RemoveAd.
                            RemoveAd();
                        }
                    });

                    NativeDemoRender render = new NativeDemoRender(curMainActivity);
                    // A new NativeDemoRender is created for each show, and its click view is
                    // passed in the next call.
                    nativeAd.a(anyThinkNativeAdView, render);

                    // add clickView
                    nativeAd.a(anyThinkNativeAdView, render.getClickView(), null);
                }
            }
        });
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to
     * 28.
     */
    static int dip2px(float dpValue) {
        final float scale = curMainActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static void LoadAd(String code) {
    }
}
