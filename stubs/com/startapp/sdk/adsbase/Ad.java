// Stand-in for the StartApp SDK's loaded ad (see StartAppSDK).
package com.startapp.sdk.adsbase;

public class Ad {
    protected String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
