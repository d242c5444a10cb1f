/*
 * Fills a StartApp native ad layout from one NativeAdDetails by looking up five child views and
 * copying in the ad's image, title, description and rating. It labels the button by ad type, then
 * registers the root view with the ad.
 */
package com.brarato.caraceksaldobankmandirionline.ads

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.brarato.caraceksaldobankmandirionline.R
import com.startapp.sdk.ads.nativead.NativeAdDetails

/**
 * adView must contain primary, secondary, rating_bar, cta and icon views; if one is missing, its
 * lookup throws.
 */
fun populateStartAppNative(nativeAd: NativeAdDetails, adView: View) {
    val tvTitle: TextView = adView.findViewById(R.id.primary)
    val tvSocial: TextView = adView.findViewById(R.id.secondary)
    val rating: RatingBar = adView.findViewById(R.id.rating_bar)
    val btnAction: Button = adView.findViewById(R.id.cta)
    val imageView: ImageView = adView.findViewById(R.id.icon)

    imageView.setImageBitmap(nativeAd.imageBitmap)
    tvTitle.text = nativeAd.title
    tvSocial.text = nativeAd.description
    btnAction.text = if (nativeAd.isApp) "Install" else "Open"
    rating.rating = nativeAd.rating
    rating.visibility = View.VISIBLE

    // Button taps are forwarded to the root view, which registerViewForInteraction below hooks, so
    // the button counts as an ad click.
    btnAction.setOnClickListener { adView.performClick() }

    nativeAd.registerViewForInteraction(adView)
}
