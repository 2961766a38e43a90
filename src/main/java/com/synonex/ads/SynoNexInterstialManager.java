/*
 * Keeps one interstitial from the AppLovin MAX SDK and one from an a_2 object, starts loads on
 * request and shows whichever is ready. Init must run first with an Activity, because every other
 * method reads the static fields it fills. LoadAd calls each side's load when that side is not
 * ready, IsReady is true when either side is, and ShowAd tries MAX first. MAX events go to
 * SynoNexAdsManager.requestCallback. Failures of the a_2 object are retried ten seconds later by
 * DelayLoad, and isTopOnLoading stops overlapping b() calls.
 */
package com.synonex.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import d.a.c.b.n;
import d.a.d.b.a_2;
import d.a.d.b.c_2;

import java.util.Timer;
import java.util.TimerTask;

public class SynoNexInterstialManager {
    private static Activity curMainActivity;
    private static String MAX_INTYERSTIAL_VIDEO_AD_CODE = "80e789b428508c8a";
    private static String TOPON_INTYERSTIAL_VIDEO_AD_CODE = "b611f13074bc05";
    private static String TAG = "synonex[Inter]";
    private static MaxInterstitialAd mMAXInterstitialAd;
    private static a_2 mInterstitialAd;
    /**
     * Set just before each mInterstitialAd.b() call and cleared by the loaded, load-fail and
     * video-error callbacks, so no further b() call is made until one of them clears it.
     */
    private static boolean isTopOnLoading;
    /**
     * Non-null while a retry is scheduled, which is how DelayLoad keeps at most one retry pending.
     */
    private static TimerTask mTaskLoad;

    /**
     * Schedules one retry 10000 ms (ten seconds) later on a new Timer's background thread, and
     * ignores calls while one is pending. The retry repeats LoadAd's guard for mInterstitialAd
     * only and leaves the MAX ad alone.
     */
    static void DelayLoad(){
        if(mTaskLoad==null){
            final Timer timer=new Timer();
            mTaskLoad =new TimerTask()  {
                @Override
                public void run() {
                    // Cleared before b() is called, so that a failure reported from the retried
                    // call can schedule the next retry.
                    mTaskLoad=null;
                    // The single task ends its Timer, so the Timer's thread does not linger.
                    timer.cancel();
                    if(!isTopOnLoading && mInterstitialAd!=null){
                        if(!mInterstitialAd.a()){
                            isTopOnLoading=true;
                            mInterstitialAd.b();
                        }
                    }
                }
            };
            timer.schedule(mTaskLoad, 10000);
        }
    }

    public static void Init(Context context) {
        // The cast throws ClassCastException unless context is an Activity. Both ad objects are
        // built with this Activity, and ShowAd uses it for runOnUiThread.
        curMainActivity = (Activity) context;
        InitMAX();
        InitTopOn();
    }

    static void InitMAX() {
        mMAXInterstitialAd = new MaxInterstitialAd(MAX_INTYERSTIAL_VIDEO_AD_CODE, curMainActivity);
        mMAXInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
                // Every MAX callback reports the "INTERSTITIAL" type. Load and close also pass the
                // MAX unit code, while the a_2 close callback passes its own code.
                SynoNexAdsManager.requestCallback.onAdLoadFinish("INTERSTITIAL", MAX_INTYERSTIAL_VIDEO_AD_CODE);
                Log.i(TAG, "onAdLoaded:");
            }
            @Override
            public void onAdDisplayed(final MaxAd ad) {
                SynoNexAdsManager.requestCallback.onAdShow("INTERSTITIAL");
            }
            @Override
            public void onAdHidden(final MaxAd ad) {
                SynoNexAdsManager.requestCallback.onAdClose("INTERSTITIAL", MAX_INTYERSTIAL_VIDEO_AD_CODE, false);
            }
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                SynoNexAdsManager.requestCallback.onError("INTERSTITIAL", "errorCode:" + error.getMessage());
                Log.e(TAG, "onAdLoadFailed" + error.getMessage());
            }
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
                SynoNexAdsManager.requestCallback.onError("INTERSTITIAL", "errorCode:" + error.getMessage());
                Log.e(TAG, "onAdDisplayFailed" + error.getMessage());
            }
            @Override
            public void onAdClicked(final MaxAd ad) {
                SynoNexAdsManager.requestCallback.onAdVideoBarClick("INTERSTITIAL");
            }
        });
    }

    static void InitTopOn() {
        // Reset so that a flag left set for an earlier mInterstitialAd cannot block the first b()
        // call on the new object.
        isTopOnLoading=false;
        mInterstitialAd = new a_2(curMainActivity, TOPON_INTYERSTIAL_VIDEO_AD_CODE);
        mInterstitialAd.a(
            new c_2() {
                @Override
                public void onInterstitialAdLoaded() {
                    Log.i(TAG, "onTopOnAdLoaded:" );
                    isTopOnLoading=false;
                }

                @Override
                public void onInterstitialAdLoadFail(n adError) {
                    Log.e(TAG,  "onTopOnInterstitialAdLoadFail:"+adError.c());
                    isTopOnLoading=false;
                    // Only failures schedule a retry. Nothing reloads this object after a close,
                    // so its next b() waits for LoadAd.
                    DelayLoad();
                }

                @Override
                public void onInterstitialAdClicked(d.a.c.b.a_2 entity) {

                }

                @Override
                public void onInterstitialAdShow(d.a.c.b.a_2 entity) {

                }

                @Override
                public void onInterstitialAdClose(d.a.c.b.a_2 entity) {
                    // Close is the only event of this object that is forwarded. Its show and click
                    // callbacks are empty, so onAdShow and onAdVideoBarClick fire only for MAX.
                    SynoNexAdsManager.requestCallback.onAdClose("INTERSTITIAL", TOPON_INTYERSTIAL_VIDEO_AD_CODE, false);
                }

                @Override
                public void onInterstitialAdVideoStart(d.a.c.b.a_2 entity) {

                }

                @Override
                public void onInterstitialAdVideoEnd(d.a.c.b.a_2 entity) {

                }

                @Override
                public void onInterstitialAdVideoError(n adError) {
                    Log.e(TAG,  "onTopOnInterstitialAdVideoError:"+adError.c());
                    isTopOnLoading=false;
                    DelayLoad();
                }
            }
        );
    }

    /**
     * For example, if MAX is not ready but mInterstitialAd.a() returns true, this returns true,
     * and ShowAd then takes its second branch.
     */
    public static boolean IsReady() {
        if (mMAXInterstitialAd != null && mMAXInterstitialAd.isReady()) {
            return true;
        }
        if (mInterstitialAd != null && mInterstitialAd.a()) {
            return true;
        }
        return false;
    }

    public static void LoadAd(String code) {
        Log.i(TAG,"LoadAd:");
        // While isTopOnLoading is set, this block is skipped, but the MAX part below still runs.
        if(!isTopOnLoading && mInterstitialAd!=null){
            if(!mInterstitialAd.a()){
                isTopOnLoading=true;
                mInterstitialAd.b();
            }
        }
        // MAX gets loadAd whenever it is not ready, with no flag limiting repeated calls.
        if (mMAXInterstitialAd != null && !mMAXInterstitialAd.isReady()) {
            mMAXInterstitialAd.loadAd();
        }
    }

    public static void ShowAd() {
        // Showing runs on the UI thread. If neither side is ready when the Runnable runs, nothing
        // is shown and no callback fires.
        curMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG,"showInterstitial:");
                if (mMAXInterstitialAd != null && mMAXInterstitialAd.isReady()) {
                    mMAXInterstitialAd.showAd();
                    Log.i(TAG,"showmMAXInterstitialAd:");
                } else if (mInterstitialAd != null && mInterstitialAd.a()) {
                    mInterstitialAd.a(curMainActivity);
                    Log.i(TAG,"showmTopOnInterstitialAd:");
                }
            }
        });
    }
}
