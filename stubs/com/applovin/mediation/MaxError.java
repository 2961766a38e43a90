package com.applovin.mediation;

/** Stand-in of AppLovin MAX's error. */
public interface MaxError {
    /**
     * Only the message: the AppLovin SDK's MaxError also gives an error code.
     */
    String getMessage();
}
