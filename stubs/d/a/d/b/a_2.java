package d.a.d.b;

import android.app.Activity;
import android.content.Context;

import standin.AdNetwork;

/** Stand-in of TopOn's interstitial ad (shrunk name), served by the stand-in server standin.AdNetwork. */
public class a_2 extends AdNetwork {
    private c_2 listener;

    /**
     * context is ignored in this stub.
     */
    public a_2(Context context, String unit) {
        super(unit);
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return title != null;
    }

    /** Requests an ad. */
    public void b() {
        request(listener::onInterstitialAdLoaded, message -> listener.onInterstitialAdLoadFail(() -> message));
    }

    /** Shows the ad full screen over the activity; "Close" closes it. */
    public void a(Activity activity) {
        d.a.c.b.a_2 info = new d.a.c.b.a_2(unit);
        if (show(activity.findViewById(android.R.id.content), "Close", () -> listener.onInterstitialAdClicked(info), () -> listener.onInterstitialAdClose(info))) {
            listener.onInterstitialAdShow(info);
        } else {
            listener.onInterstitialAdVideoError(() -> "no ad loaded for unit " + unit);
        }
    }
}
