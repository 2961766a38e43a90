package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import standin.AdNetwork;

/** Stand-in of AppLovin MAX's interstitial ad, served by the stand-in server standin.AdNetwork. */
public class MaxInterstitialAd extends AdNetwork {
    private final Activity activity;
    private final MaxAd ad = new MaxAd() {};
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return title != null;
    }

    public void loadAd() {
        request(() -> listener.onAdLoaded(ad), message -> listener.onAdLoadFailed(unit, () -> message));
    }

    /** Full screen over the activity; "Close" hides it. */
    public void showAd() {
        // Draws the ad into the activity's content view; the AppLovin SDK instead shows
        // interstitials in its own full-screen activity.
        if (show(activity.findViewById(android.R.id.content), "Close", () -> listener.onAdClicked(ad), () -> listener.onAdHidden(ad))) {
            listener.onAdDisplayed(ad);
        } else {
            listener.onAdDisplayFailed(ad, () -> "no ad loaded for unit " + unit);
        }
    }
}
