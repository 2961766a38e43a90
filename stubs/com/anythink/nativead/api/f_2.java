package com.anythink.nativead.api;

import d.a.c.b.n;

/** Stand-in of TopOn's native load listener (shrunk name). */
public interface f_2 {
    void onNativeAdLoaded();
    void onNativeAdLoadFail(n adError);
}
