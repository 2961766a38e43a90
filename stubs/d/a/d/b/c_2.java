package d.a.d.b;

import d.a.c.b.a_2;
import d.a.c.b.n;

/** Stand-in of TopOn's interstitial listener (shrunk name). */
public interface c_2 {
    void onInterstitialAdLoaded();
    void onInterstitialAdLoadFail(n adError);
    void onInterstitialAdClicked(a_2 info);
    void onInterstitialAdShow(a_2 info);
    void onInterstitialAdClose(a_2 info);
    void onInterstitialAdVideoStart(a_2 info);
    void onInterstitialAdVideoEnd(a_2 info);
    void onInterstitialAdVideoError(n adError);
}
