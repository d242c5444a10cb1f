/*
 * Chooses the network for each ad slot by order: StartApp at 0 and Unity at 1 for banners and
 * interstitials, and StartApp alone for native ads. Every showInterstitial call shares the
 * module-level intervalCounter.
 */
package com.brarato.caraceksaldobankmandirionline.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout

private var intervalCounter = 0

// Each order tries one network; one that is off or fails calls back with the next order.
fun initBanner(activity: Activity, ad_view_container: RelativeLayout, order: Int) {
    when (order) {
        0 -> initStartAppBanner(activity, ad_view_container, 1)
        1 -> initUnityBanner(activity, ad_view_container, 2)
        else -> Log.d("LOG", "No banner left")
    }
}

fun initNative(activity: Activity, lyNativeAds: RelativeLayout, order: Int) {
    when (order) {
        0 -> initStartAppNative(activity, lyNativeAds, 1)
        else -> Log.d("LOG", "No native ad left")
    }
}

fun setIntervalCounter(interval: Int) {
    intervalCounter = interval
}

fun showInterstitial(activity: Activity, order: Int = 0) {
    // Example: after setIntervalCounter(2), two calls only count down, logging 1 and then 0, and
    // the third tries the networks.
    if (intervalCounter > 0) {
        intervalCounter--
        Log.d("LOG", "Interstitial interval $intervalCounter")
        return
    }
    when (order) {
        0 -> showInterstitialStartApp(activity, 1)
        1 -> showInterstitialUnity(activity, 2)
        else -> Log.d("LOG", "No interstitial left")
    }
}
