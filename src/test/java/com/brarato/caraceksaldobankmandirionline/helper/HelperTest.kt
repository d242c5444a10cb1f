/*
 * Exercises the helper functions on the started activity. Dialogs are read through the latest
 * shown dialog, and the intents fired by the dialogs and by the share, rate and more-apps helpers
 * are read back from the activity's started-activity queue. Picasso needs its content provider set
 * up by hand under Robolectric before any image loads.
 */
package com.brarato.caraceksaldobankmandirionline.helper

import android.content.Intent
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.TextView
import com.brarato.caraceksaldobankmandirionline.AppTest
import com.brarato.caraceksaldobankmandirionline.MainActivity
import com.brarato.caraceksaldobankmandirionline.R
import com.squareup.picasso.PicassoProvider
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class HelperTest : AppTest() {
    /**
     * This is the store details page for this app's own package, which the helpers fall back to in
     * several cases below.
     */
    private val storePage = "https://play.google.com/store/apps/details?id=com.brarato.caraceksaldobankmandirionline"
    private val otherApp = "https://play.google.com/store/apps/details?id=com.example.other"

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next intent, and
     * null once none is left.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    private fun <T : android.view.View> view(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) = view<TextView>(id).performClick()

    @Test
    fun privacyPolicyShowsItsTextAndDeclineStoresFalse() {
        dialogPrivacyPolicy(activity)
        assertEquals(activity.getString(R.string.privacy_policy_text), text(R.id.tv_content))
        assertTrue(view<TextView>(R.id.tv_content).movementMethod is LinkMovementMethod)
        // The flag is set to true first so that the decline click has something to turn back to
        // false.
        Prefs(activity).privacy_policy = true
        click(R.id.bt_decline)
        assertFalse(Prefs(activity).privacy_policy || ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun redirectShowsItsSettingsAndOpensTheUrl() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        useSettings("""{"redirect_url": "$otherApp", "redirect_title": "New app", "redirect_content": "Try it",
            "redirect_button": "Get it", "redirect_cancelable": true, "redirect_image_url": "http://127.0.0.1:1/a.png"}""")
        // The image view is checked right after the dialog opens, without idling, and holds the
        // launcher icon.
        dialogRedirect(activity)
        assertEquals(listOf("New app", "Try it", "Get it"), listOf(R.id.txtTitle, R.id.txtContent, R.id.btnUpdate).map(::text))
        assertEquals(R.mipmap.ic_launcher, shadowOf(view<ImageView>(R.id.imageView).drawable).createdFromResId)
        click(R.id.btnUpdate)
        assertEquals(otherApp, started().dataString)
        click(R.id.btnClose)
        assertFalse(ShadowDialog.getLatestDialog().isShowing || activity.isFinishing)
    }

    @Test
    fun redirectOpensAnInstalledAppButNeedsAnIdAndFinishesWhenNotCancelable() {
        useSettings("""{"redirect_url": "$storePage", "redirect_button": "Get it"}""") // this app is installed
        dialogRedirect(activity)
        // The URL names an installed package, so the button reads Open instead of redirect_button,
        // and the click starts that package's launch activity, here MainActivity.
        assertEquals("Open", text(R.id.btnUpdate))
        click(R.id.btnUpdate)
        assertEquals(MainActivity::class.java.name, started().component!!.className)

        // For an app that is not installed, with version code 4 and redirect_cancelable absent,
        // the label stays as configured. The click opens this app's own store page, and close
        // finishes the activity.
        useSettings("""{"redirect_url": "$otherApp", "redirect_button": "Get it", "android_latest_version_code": 4}""")
        dialogRedirect(activity)
        assertEquals("Get it", text(R.id.btnUpdate))
        click(R.id.btnUpdate)
        assertEquals(storePage, started().dataString)
        click(R.id.btnClose)
        assertTrue(activity.isFinishing)

        // Neither value opens a dialog, one because it is not a URL and the other because it has
        // no id, so after the reset getLatestDialog stays null.
        ShadowDialog.reset()
        for (url in listOf("not a url", "https://example.com/details")) {
            useSettings("""{"redirect_url": "$url"}""")
            dialogRedirect(activity)
        }
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun shareRateAndMoreAppsStartTheirIntents() {
        goShareApp(activity)
        // goShareApp starts a chooser, and the plain-text send intent with the store link is
        // wrapped in its EXTRA_INTENT.
        val send = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        assertEquals("Get Cek Saldo application on Google Play \n $storePage", send.getStringExtra(Intent.EXTRA_TEXT))

        goRateApp(activity)
        val rate = started()
        assertEquals(listOf(Intent.ACTION_VIEW, storePage), listOf(rate.action, rate.dataString))
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        // Masking with the three flags checks that all of them are set and ignores any others.
        assertEquals(flags, rate.flags and flags)

        // Each pair maps a more_app value to the page expected: a store URL opens as given, while
        // empty and non-URL values fall back to this app's page.
        for ((moreApp, opened) in listOf(otherApp to otherApp, "" to storePage, "no url" to storePage)) {
            useSettings("""{"more_app": "$moreApp"}""")
            goNextApp(activity)
            assertEquals(opened, started().dataString)
        }
    }

    @Test
    fun imageUrlLoadsOrShowsTheThumbnail() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val view = ImageView(activity)
        activity.setContentView(view, LayoutParams(64, 64))
        idle()
        // A resource URI for the launcher icon loads locally, while the second URL is expected to
        // fail, so the loop checks both outcomes.
        val launcherIcon = "android.resource://${activity.packageName}/${R.mipmap.ic_launcher}"
        for ((url, loaded) in listOf(launcherIcon to true, "http://127.0.0.1:1/missing.png" to false)) {
            initImageUrl(view, url)
            val loading = view.drawable
            assertEquals(R.drawable.ic_thumbnail, shadowOf(loading).createdFromResId)
            // Waits at most 100 rounds, about 5 s of real time, for the placeholder to be
            // replaced. The load runs off the main thread, so real sleep is needed, and idleFor
            // then delivers the batched result.
            for (i in 1..100) {
                if (view.drawable !== loading) break
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // Picasso batches its results
            }
            // A load counts as done only if the drawable no longer comes from ic_thumbnail.
            assertEquals(loaded, shadowOf(view.drawable).createdFromResId != R.drawable.ic_thumbnail)
        }
    }

    @Test
    fun htmlBecomesStyledTextAndPrefsAreShared() {
        val spanned = "<b>Saldo</b> online".toHtmlSpanned()
        assertEquals("Saldo online", spanned.toString())
        // The bold span covers the first word alone, ending at offset 5, its length.
        assertEquals(5, spanned.getSpanEnd(spanned.getSpans(0, 12, StyleSpan::class.java).single()))

        // itemResponse reads as empty when nothing was stored, and a value written through one
        // Prefs instance is seen by another.
        assertEquals("", Prefs(activity).itemResponse)
        Prefs(activity).itemResponse = "saved"
        assertEquals("saved", Prefs(activity).itemResponse)
    }
}
