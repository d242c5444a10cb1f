/*
 * Drives the ad fallback chains through the stubs. servedAds and serve decide whether StartApp and
 * Unity fill, bothNetworks turns every slot on, and "{}" turns all of them off so that each step
 * logs its reason. Load results are posted on the main looper, so each load is followed by idle
 * before the views are read.
 */
package com.brarato.caraceksaldobankmandirionline.ads

import android.view.View
import android.widget.*
import com.brarato.caraceksaldobankmandirionline.AppTest
import com.brarato.caraceksaldobankmandirionline.R
import com.startapp.sdk.ads.banner.Banner
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class AdsTest : AppTest() {
    /**
     * interstitial_interval 2 is what makes showInterstitial skip two calls after the Unity show
     * in the last test, and the init log checks unity_test_mode and startapp_return_ad.
     */
    private val bothNetworks = """{"startapp_app_id": "sa1", "startapp_banner": true, "startapp_native": true,
        "startapp_interstitial": true, "startapp_return_ad": true, "unity_game_id": "u1", "unity_test_mode": true,
        "unity_banner": "banner", "unity_interstitial": "video", "interstitial_interval": 2}"""

    @Test
    fun networksStartWithTheirSettings() {
        useSettings(bothNetworks)
        initStartAppAds(activity)
        initUnityAds(activity)
        assertEquals(listOf("init sa1 returnAds=true", "splash disabled"), ShadowLog.getLogsForTag("StartApp").map { it.msg })
        assertEquals("initialize u1 testMode=true", ShadowLog.getLogsForTag("UnityAds").single().msg)
    }

    @Test
    fun bannerTriesStartAppThenUnityThenNone() {
        val banners = activity.findViewById<RelativeLayout>(R.id.ad_view_container)
        useSettings(bothNetworks)
        // An empty list is enough for a banner, because the Banner stub only checks servedAds
        // against null.
        StartAppSDK.servedAds = emptyList()
        initBanner(activity, banners, 0)
        idle()
        assertTrue(banners.getChildAt(0) is Banner)
        assertEquals(View.VISIBLE, banners.getChildAt(0).visibility)

        // With StartApp failing, order 0 hands on order 1 and the Unity banner loads. A child
        // count of one shows that it replaced the earlier banner rather than being added beside
        // it.
        StartAppSDK.servedAds = null
        UnityAds.serve = true
        initBanner(activity, banners, 0)
        idle()
        assertEquals(1, banners.childCount)
        assertTrue(banners.getChildAt(0) is BannerView)

        // With no settings, no network is tried, and each order logs and passes on, so the last
        // three logs trace the whole chain.
        useSettings("{}")
        initBanner(activity, banners, 0)
        assertEquals(listOf("StartApp Banner ID Not Set", "Unity Banner ID Not Set", "No banner left"), logs().takeLast(3))
    }

    @Test
    fun nativeAdFillsItsLayoutOrLeavesTheContainer() {
        val natives = activity.findViewById<RelativeLayout>(R.id.lyNativeAds)
        useSettings(bothNetworks)
        // servedAds is still null from start, so the native load fails and the container stays
        // empty.
        initNative(activity, natives, 0)
        idle()
        assertEquals(0, natives.childCount)
        assertEquals("StratApp Native onFailedToReceiveAd No fill", logs().last())

        StartAppSDK.servedAds = listOf(NativeAdDetails("Saldo Pro", "Check faster", 4.5f, true, null))
        initNative(activity, natives, 0)
        idle()
        val ad = natives.getChildAt(0)
        assertEquals(listOf("Saldo Pro", "Check faster", "Install"),
            listOf(R.id.primary, R.id.secondary, R.id.cta).map { ad.findViewById<TextView>(it).text })
        assertEquals(4.5f, ad.findViewById<RatingBar>(R.id.rating_bar).rating)

        useSettings("{}")
        initNative(activity, natives, 0)
        assertEquals(listOf("StratApp Native not set ", "No native ad left"), logs().takeLast(2))
    }

    @Test
    fun interstitialTriesStartAppThenUnityAndWaitsItsInterval() {
        useSettings(bothNetworks)
        showInterstitial(activity, 0)
        assertEquals("Interstitial StartApp Show", logs().last())

        // Turning off the StartApp interstitial moves the call to order 1. initUnityAds runs first
        // because the stub's placement is ready only after initialize.
        useSettings(bothNetworks.replace("\"startapp_interstitial\": true", "\"startapp_interstitial\": false"))
        initUnityAds(activity)
        UnityAds.serve = true
        showInterstitial(activity, 0)
        assertTrue(logs().containsAll(listOf("onUnityAdsFinish video COMPLETED", "Interstitial unity ads Show")))
        ShadowLog.clear()
        // The logged 1 and 0 show the counter stood at 2 after the Unity show, and the third call
        // reaches Unity again.
        repeat(3) { showInterstitial(activity, 0) }
        assertEquals(listOf("Interstitial interval 1", "Interstitial interval 0"), logs().take(2))
        assertEquals("Interstitial unity ads Show", logs().last())

        UnityAds.serve = false
        setIntervalCounter(0)
        showInterstitial(activity, 0)
        assertEquals("No interstitial left", logs().last())
    }
}
