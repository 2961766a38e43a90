package com.anythink.nativead.api;

import d.a.c.b.a_2;

/** Stand-in of TopOn's native close-button listener (shrunk name). */
public interface c_2 {
    void onAdCloseButtonClick(ATNativeAdView view, a_2 info);
}
