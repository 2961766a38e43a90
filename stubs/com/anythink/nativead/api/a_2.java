package com.anythink.nativead.api;

import android.content.Context;

import java.util.Map;

import standin.AdNetwork;

/** Stand-in of TopOn's native ad loader (shrunk name), served by the stand-in server standin.AdNetwork. */
public class a_2 extends AdNetwork {
    private final f_2 listener;
    private h ad;

    /**
     * context is ignored in this stub.
     */
    public a_2(Context context, String unit, f_2 listener) {
        super(unit);
        this.listener = listener;
    }

    /** Local extras (the wanted size): the stand-in's ads take the size of their view. */
    public void a(Map<String, Object> localExtra) {
    }

    /** Requests an ad. */
    public void c() {
        request(() -> {
            ad = new h(unit, title);
            listener.onNativeAdLoaded();
        }, message -> listener.onNativeAdLoadFail(() -> message));
    }

    /** Hands the loaded ad over, once; null when none is loaded. */
    public h a() {
        h loaded = ad;
        ad = null;
        return loaded;
    }
}
