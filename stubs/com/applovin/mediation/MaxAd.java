package com.applovin.mediation;

/** Stand-in of AppLovin MAX's ad, handed to MaxAdListener. */
public interface MaxAd {
}
