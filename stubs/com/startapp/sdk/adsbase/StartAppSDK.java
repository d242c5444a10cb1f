// Stand-in for the StartApp SDK, which needs an ad service that can't be had here. It serves no
// ad, unless a test sets servedAds: then banners load, and native loads hand on these details.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.List;

public final class StartAppSDK {
    public static List<NativeAdDetails> servedAds = null;

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        Log.d("StartApp", "init " + appId + " returnAds=" + returnAdsEnabled);
    }
}
