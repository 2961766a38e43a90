package d.a.f.b;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import d.a.c.b.i;

import java.util.Map;

import standin.AdNetwork;

/**
 * Stand-in of TopOn's splash ad (shrunk name), served by the stand-in server standin.AdNetwork,
 * which answers well within any fetch timeout.
 */
public class a_2 extends AdNetwork {
    private final b_2 listener;

    /**
     * context, requestInfo and fetchTimeout are ignored in this stub.
     */
    public a_2(Context context, String unit, i requestInfo, b_2 listener, int fetchTimeout) {
        super(unit);
        this.listener = listener;
    }

    /** Local extras (the wanted size): the stand-in's ads fill any container. */
    public void a(Map<String, Object> localExtra) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return title != null;
    }

    /** Requests an ad. */
    public void b() {
        request(listener::onAdLoaded, message -> listener.onNoAdError(() -> message));
    }

    /** Shows the ad in the container; "Skip" dismisses it. */
    public void a(Activity activity, ViewGroup container) {
        d.a.c.b.a_2 info = new d.a.c.b.a_2(unit);
        if (show(container, "Skip", () -> listener.onAdClick(info), () -> listener.onAdDismiss(info, new d_2()))) {
            listener.onAdShow(info);
        }
    }

    /** Releases the ad: it is dropped, and a request still open goes unanswered. */
    public void c() {
        title = null;
        released = true;
    }
}
