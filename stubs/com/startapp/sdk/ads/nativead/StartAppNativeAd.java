// Stand-in for the StartApp SDK's native ad (see StartAppSDK): loads only when a test serves ads.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Unlike the StartApp SDK, which requests ads from its service, this stub copies servedAds on
     * the next main-looper turn.
     */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<NativeAdDetails> served = StartAppSDK.servedAds;
            nativeAds.clear();
            if (served == null || served.isEmpty()) {
                errorMessage = "No fill";
                listener.onFailedToReceiveAd(this);
            } else {
                nativeAds.addAll(served.subList(0, Math.min(preferences.adsNumber, served.size())));
                listener.onReceiveAd(this);
            }
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
