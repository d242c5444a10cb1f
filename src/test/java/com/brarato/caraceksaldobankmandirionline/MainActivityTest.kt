/*
 * With the shipped settings, no network fills either container and only the privacy dialog shows.
 * Accepting it stores the choice, so a second start shows none.
 */
package com.brarato.caraceksaldobankmandirionline

import android.widget.RelativeLayout
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {
    @Test
    fun startWithShippedSettingsKeepsAdsOffAndAsksForPrivacyOnce() {
        assertTrue(logs().containsAll(listOf("StartApp Ads disable", "Unity disable", "No banner left", "No native ad left")))
        assertEquals(0, activity.findViewById<RelativeLayout>(R.id.ad_view_container).childCount)
        assertEquals(0, activity.findViewById<RelativeLayout>(R.id.lyNativeAds).childCount)
        val privacy = ShadowDialog.getLatestDialog()
        assertTrue(privacy.isShowing)
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        privacy.findViewById<android.view.View>(R.id.bt_accept).performClick()
        // Clears the recorded dialogs so that the null check sees only what the second start
        // shows.
        ShadowDialog.reset()
        startApp()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
