package com.anythink.network.mintegral;

import d.a.c.b.i;

/** Stand-in of Mintegral's request info for TopOn; the stand-in server needs none of it. */
public class MintegralATRequestInfo extends i {
    /**
     * All four ids are ignored in this stub.
     */
    public MintegralATRequestInfo(String appId, String appKey, String placementId, String unitId) {
    }
}
