/*
 * Gives each test class a freshly started MainActivity. The stubs' servedAds and serve flags and
 * the interstitial counter are static, so start resets them before launch, or one test's values
 * would reach the next. useSettings only replaces ITEM_MODEL, so it shapes later calls, not what
 * onCreate did.
 */
package com.brarato.caraceksaldobankmandirionline

import android.os.Looper
import com.brarato.caraceksaldobankmandirionline.ads.setIntervalCounter
import com.brarato.caraceksaldobankmandirionline.helper.ITEM_MODEL
import com.brarato.caraceksaldobankmandirionline.model.ItemModel
import com.google.gson.Gson
import com.startapp.sdk.adsbase.StartAppSDK
import com.unity3d.ads.UnityAds
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity

    @Before
    fun start() {
        UnityAds.serve = false
        StartAppSDK.servedAds = null
        setIntervalCounter(0)
        activity = startApp()
    }

    fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun useSettings(json: String) {
        ITEM_MODEL = Gson().fromJson(json, ItemModel::class.java)
    }

    fun logs(): List<String> = ShadowLog.getLogsForTag("LOG").map { it.msg }

    /**
     * The ad stubs post their load results to the main looper, and idle runs them.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
