/*
 * Shares one static callback among all ad managers: every event any manager reports goes to
 * whatever object is stored here, so replacing it redirects all later events.
 */
package com.synonex.ads;

/**
 * Holds the host's callback. The host app implements RequestCallback and sets requestCallback
 * before it calls any manager's Init; the managers report every ad event through it.
 */
public class SynoNexAdsManager {
    public static RequestCallback requestCallback;

    public interface RequestCallback {
        void onAdLoadFinish(String adType, String adCode);
        void onAdShow(String adType);
        void onAdClose(String adType, String adCode, boolean rewarded);
        void onError(String adType, String message);
        void onAdVideoBarClick(String adType);
    }
}
