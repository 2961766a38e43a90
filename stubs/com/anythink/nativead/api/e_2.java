package com.anythink.nativead.api;

import d.a.c.b.a_2;

/** Stand-in of TopOn's native ad event listener (shrunk name). */
public interface e_2 {
    void onAdImpressed(ATNativeAdView view, a_2 info);
    void onAdClicked(ATNativeAdView view, a_2 info);
    void onAdVideoStart(ATNativeAdView view);
    void onAdVideoEnd(ATNativeAdView view);
    void onAdVideoProgress(ATNativeAdView view, int progress);
}
