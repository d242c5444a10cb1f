// Stand-in for the StartApp SDK's interstitial (see StartAppSDK).
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
        Log.d("StartApp", "splash disabled");
    }

    /**
     * This stub only logs, whereas the StartApp SDK displays an interstitial.
     */
    public static boolean showAd(Context context) {
        boolean shown = StartAppSDK.servedAds != null;
        Log.d("StartApp", shown ? "interstitial shown" : "no interstitial to show");
        return shown;
    }
}
