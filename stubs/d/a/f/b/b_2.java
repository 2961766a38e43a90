package d.a.f.b;

import d.a.c.b.a_2;
import d.a.c.b.n;

/** Stand-in of TopOn's splash listener (shrunk name). */
public interface b_2 {
    void onAdLoaded();
    void onNoAdError(n adError);
    void onAdShow(a_2 info);
    void onAdDismiss(a_2 info, d_2 dismissInfo);
    void onAdClick(a_2 info);
}
