// Stand-in for the Unity Ads SDK, whose ad service can't be had here. A placement is never ready,
// unless a test sets serve: then it is ready once initialize was called.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public static boolean serve = false;

    private static boolean initialized = false;
    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    public static void initialize(Context context, String gameId, boolean testMode) {
        Log.d("UnityAds", "initialize " + gameId + " testMode=" + testMode);
        initialized = true;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        return serve && initialized;
    }

    public static void show(Activity activity, String placementId) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }
}
