/*
 * Sets up Unity Ads and serves its banner and interstitial slots from ITEM_MODEL settings.
 * initUnityAds starts the SDK with the game ID, in test or production mode, and adds one listener
 * that only logs placement events. initUnityBanner and showInterstitialUnity use placement IDs.
 * When an ID is missing, a banner fails or the interstitial is not ready, they pass the activity,
 * container and order value on to initBanner or showInterstitial.
 */
package com.brarato.caraceksaldobankmandirionline.ads

import android.app.Activity
import android.util.Log
import android.widget.RelativeLayout
import com.brarato.caraceksaldobankmandirionline.helper.ITEM_MODEL
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

/**
 * An empty game ID skips both initialisation and listener registration.
 */
fun initUnityAds(activity: Activity) {
    if (ITEM_MODEL.unity_game_id.isEmpty()) {
        Log.d("LOG", "Unity disable")
    } else {
        // unity_test_mode picks the third initialize argument; the two branches differ only in
        // that flag and the log text.
        if (ITEM_MODEL.unity_test_mode) {
            Log.d("LOG", "Init Unity Ads Test Mode ")
            UnityAds.initialize(activity.applicationContext, ITEM_MODEL.unity_game_id, true)
        } else {
            Log.d("LOG", "Init Unity Ads Production ")
            UnityAds.initialize(activity.applicationContext, ITEM_MODEL.unity_game_id, false)
        }

        UnityAds.addListener(object : IUnityAdsListener {
            override fun onUnityAdsReady(placementId: String) {
                Log.d("LOG", "onUnityAdsReady $placementId")
            }

            override fun onUnityAdsStart(placementId: String) {
                Log.d("LOG", "onUnityAdsStart $placementId")

            }

            // Each finish state is only logged; nothing else happens on completion, skip or error.
            override fun onUnityAdsFinish(placementId: String, finishState: UnityAds.FinishState) {
                when (finishState) {
                    UnityAds.FinishState.COMPLETED -> {
                        Log.d("LOG", "onUnityAdsFinish $placementId COMPLETED")
                    }
                    UnityAds.FinishState.SKIPPED -> {
                        Log.d("LOG", "onUnityAdsFinish $placementId SKIPPED")
                    }
                    UnityAds.FinishState.ERROR -> {
                        Log.d("LOG", "onUnityAdsFinish $placementId ERROR")
                    }
                    else -> {
                    }
                }
            }

            override fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String) {
                Log.d("LOG", "onUnityAdsError $message")
            }
        })
    }
}

fun initUnityBanner(activity: Activity, ad_view_container: RelativeLayout, ORDER: Int) {
    // A null or empty banner placement ID goes straight to initBanner without touching the
    // container.
    if (ITEM_MODEL.unity_banner.isNullOrEmpty()) {
        Log.d("LOG", "Unity Banner ID Not Set")
        initBanner(activity, ad_view_container, ORDER)
    } else {
        Log.d("LOG", "Unity banner init")
        // The container is cleared before loading, so the childCount check in onBannerLoaded adds
        // the banner only if nothing else has filled the slot in the meantime.
        ad_view_container.removeAllViews()
        val bannerView = BannerView(activity, ITEM_MODEL.unity_banner,
            UnityBannerSize.getDynamicSize(activity))
        bannerView.setListener(object : BannerView.IListener {
            override fun onBannerLeftApplication(banner: BannerView?) {
                Log.d("LOG", "Unity onBannerLeftApplication ")
            }

            override fun onBannerClick(banner: BannerView?) {
                Log.d("LOG", "Unity onBannerClick ")
            }

            override fun onBannerLoaded(banner: BannerView) {
                Log.d("LOG", "Unity onBannerLoaded ")
                if (ad_view_container.childCount == 0) {
                    ad_view_container.addView(banner)
                }
            }

            override fun onBannerFailedToLoad(banner: BannerView, errorInfo: BannerErrorInfo) {
                Log.d("LOG", "Unity onBannerFailedToLoad ")
                initBanner(activity, ad_view_container, ORDER)
            }
        })
        bannerView.load()
    }
}

fun showInterstitialUnity(activity: Activity, order: Int = 0) {
    // Both a configured placement ID and SDK readiness are required; after showing,
    // setIntervalCounter receives interstitial_interval.
    if (ITEM_MODEL.unity_interstitial.isNotEmpty() && UnityAds.isReady(ITEM_MODEL.unity_interstitial)) {
        UnityAds.show(activity, ITEM_MODEL.unity_interstitial)
        setIntervalCounter(ITEM_MODEL.interstitial_interval)
        Log.d("LOG", "Interstitial unity ads Show")
    } else {
        Log.d("LOG", "Interstitial unity ads not loaded")
        showInterstitial(activity, order)
    }
}
