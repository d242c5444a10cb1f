/*
 * Wires StartApp ads into the app, reading every switch and ID from ITEM_MODEL. initStartAppAds
 * must run first to start the SDK with the app ID. The banner, native and interstitial helpers
 * then each check their own flag plus a non-empty app ID. When a flag is off, the ID is empty or a
 * banner load fails, the helper passes the same activity, container and order value to initBanner,
 * initNative or showInterstitial, so calls chain to whichever handler those pick.
 */
package com.brarato.caraceksaldobankmandirionline.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.brarato.caraceksaldobankmandirionline.R
import com.brarato.caraceksaldobankmandirionline.helper.ITEM_MODEL
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * An empty app ID leaves the SDK uninitialised. Otherwise startapp_return_ad sets the return-ad
 * option, and the splash ad is turned off unless startapp_splash_ad is true.
 */
fun initStartAppAds(activity: Activity) {
    if (ITEM_MODEL.startapp_app_id.isEmpty()) {
        Log.d("LOG", "StartApp Ads disable")
    } else {
        Log.d("LOG", "Init StartApp")
        StartAppSDK.init(activity, ITEM_MODEL.startapp_app_id, ITEM_MODEL.startapp_return_ad)
        if(!ITEM_MODEL.startapp_splash_ad){
            StartAppAd.disableSplash()
        }
    }
}

fun initStartAppBanner(activity: Activity, ad_view_container: RelativeLayout, ORDER: Int) {
    if (ITEM_MODEL.startapp_banner && ITEM_MODEL.startapp_app_id.isNotEmpty()) {
        ad_view_container.removeAllViews()
        val banner = Banner(activity)
        banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rlp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        ad_view_container.addView(banner, rlp)
        // The banner stays hidden until onReceiveAd makes it visible, so an unfilled banner takes
        // no space.
        banner.visibility = View.GONE
        banner.setBannerListener(object : BannerListener {
            override fun onReceiveAd(view: View?) {
                Log.d("LOG", "StartApp Banner onReceiveAd")
                banner.visibility = View.VISIBLE
            }

            override fun onFailedToReceiveAd(view: View?) {
                Log.d("LOG", "StartApp Banner onFailedToReceiveAd")
                initBanner(activity, ad_view_container, ORDER)
            }

            override fun onImpression(view: View?) {
                Log.d("LOG", "StartApp Banner onImpression")
            }

            override fun onClick(view: View?) {
                Log.d("LOG", "StartApp Banner onClick")
            }

        })
    } else {
        Log.d("LOG", "StartApp Banner ID Not Set")
        initBanner(activity, ad_view_container, ORDER)
    }
}

fun initStartAppNative(activity: Activity, lyNativeAds: RelativeLayout, loadOrder: Int = 0) {
    if (ITEM_MODEL.startapp_native && ITEM_MODEL.startapp_app_id.isNotEmpty()) {
        // The layout is inflated without attaching it, so it joins lyNativeAds only once an ad
        // arrives.
        val mAdView = activity.layoutInflater.inflate(R.layout.native_ads_layout_admob_small, lyNativeAds, false)
        val startAppNativeAd = StartAppNativeAd(activity)
        // One ad is requested with its bitmaps downloaded by the SDK, so populateStartAppNative
        // can set the image directly. The primary image size 2 is passed as given.
        startAppNativeAd.loadAd(NativeAdPreferences()
            .setAdsNumber(1)
            .setAutoBitmapDownload(true)
            .setPrimaryImageSize(2), object : AdEventListener {
            override fun onReceiveAd(ad: Ad?) {
                Log.d("LOG", "StratApp Native onReceiveAd")
                val nativeAds = startAppNativeAd.nativeAds
                // Each returned ad refills the same inflated view and replaces the container's
                // contents, so with one ad requested the container ends up holding that ad's view.
                for (details in nativeAds) {
                    populateStartAppNative(details, mAdView)
                    lyNativeAds.removeAllViews()
                    lyNativeAds.addView(mAdView)
                }
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                Log.d("LOG", "StratApp Native onFailedToReceiveAd ${ad?.errorMessage}")
            }
        })
    } else {
        Log.d("LOG", "StratApp Native not set ")
        initNative(activity, lyNativeAds, loadOrder)
    }
}

fun showInterstitialStartApp(activity: Activity, order: Int = 0) {
    if (ITEM_MODEL.startapp_interstitial && ITEM_MODEL.startapp_app_id.isNotEmpty()) {
        Log.d("LOG", "Interstitial StartApp Show")
        StartAppAd.showAd(activity)
    } else {
        Log.d("LOG", "Interstitial StartApp not loaded")
        showInterstitial(activity, order)
    }
}
