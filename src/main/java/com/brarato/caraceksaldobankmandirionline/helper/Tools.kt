/*
 * Provides image loading, outward navigation and two dialogs built around the global ITEM_MODEL.
 * goNextApp, goRateApp and dialogRedirect hand URLs to shareIntentForUrl, which opens them with
 * ACTION_VIEW, while goShareApp sends plain text through a chooser. dialogPrivacyPolicy stores the
 * user's choice through Prefs. dialogRedirect reads its URL, texts, image and cancelability from
 * ITEM_MODEL at call time, so it shows whatever that object holds then.
 */
package com.brarato.caraceksaldobankmandirionline.helper

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.brarato.caraceksaldobankmandirionline.R
import com.brarato.caraceksaldobankmandirionline.model.ItemModel
import com.brarato.caraceksaldobankmandirionline.model.MoreModel
import com.squareup.picasso.Picasso

/**
 * Process-wide mutable state read at call time by goNextApp and dialogRedirect; it starts as a
 * default ItemModel until something reassigns it.
 */
var ITEM_MODEL = ItemModel()
var MORE_MODEL_ARRAY_LIST = ArrayList<MoreModel>()

/**
 * Shows ic_thumbnail while loading and on any load error; fit() scales the image to the view's
 * measured size.
 */
fun initImageUrl(imageView: ImageView, imageUrl: String?) {
    Picasso.get()
            .load(imageUrl)
            .placeholder(R.drawable.ic_thumbnail)
            .error(R.drawable.ic_thumbnail)
            .fit()
            .into(imageView)
}

/**
 * Any value URLUtil rejects, including null or empty, falls back to this app's store page.
 */
fun goNextApp(context: Context) {
    val url = ITEM_MODEL.getMore_app()
    if (URLUtil.isValidUrl(url)) {
        shareIntentForUrl(context, url)
    } else {
        goRateApp(context)
    }
}

fun goShareApp(context: Context) {
    shareString(context, "Get " + context.getString(R.string.app_name) + " application on Google Play " + "\n https://play.google.com/store/apps/details?id=" + context.packageName)
}

fun goRateApp(context: Context) {
    shareIntentForUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
}

fun shareIntentForUrl(context: Context, url: String?) {
    Log.d("LOG", "Open URL $url")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // These flags open the URL in a separate task and keep it out of the back stack.
    intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    )
    context.startActivity(intent)
}

fun shareString(context: Context, string: String?) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.putExtra(Intent.EXTRA_TEXT, string)
    intent.type = "text/plain"
    // The chooser lets the user pick a target app each time instead of a remembered default.
    context.startActivity(Intent.createChooser(intent, "Share using..."))
}

fun dialogPrivacyPolicy(context: Context) {
    val prefs = Prefs(context)
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_privacy_policy)
    dialog.setCancelable(true)
    val lp = WindowManager.LayoutParams()
    lp.copyFrom(dialog.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
    // Accept and decline both persist a value; dismissing via back or an outside touch leaves the
    // stored flag unchanged.
    dialog.findViewById<Button>(R.id.bt_accept).setOnClickListener {
        prefs.privacy_policy = true
        dialog.dismiss()
    }
    dialog.findViewById<Button>(R.id.bt_decline).setOnClickListener {
        prefs.privacy_policy = false
        dialog.dismiss()
    }
    dialog.show()
    // Attributes are applied after show() so the full-width, wrap-height size overrides the
    // layout's default window size.
    dialog.window?.attributes = lp
}

fun dialogRedirect(activity: Activity) {
    var url: String? = ITEM_MODEL.getRedirect_url()

    // Builds newer than version code 3 redirect to this app's own store page
    if (ITEM_MODEL.getAndroid_latest_version_code() > 3) {
        url = "https://play.google.com/store/apps/details?id=" + activity.packageName
    }
    if (!URLUtil.isValidUrl(url)) {
        return
    }
    // The package to launch comes from the id query parameter, e.g. a store URL ending in ?id=a.b
    // yields a.b; a URL without it shows no dialog.
    val packageName = Uri.parse(url).getQueryParameter("id")
    if (packageName.isNullOrEmpty()) {
        return
    }
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_redirect)
    if (ITEM_MODEL.getRedirect_cancelable()) {
        dialog.setCancelable(true)
    } else {
        dialog.setCancelable(false)
    }
    val lp = WindowManager.LayoutParams()
    lp.copyFrom(dialog.window?.attributes)
    lp.width = WindowManager.LayoutParams.MATCH_PARENT
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT

    if (!ITEM_MODEL.getRedirect_image_url().isNullOrEmpty()) {
        Picasso.get()
                .load(ITEM_MODEL.getRedirect_image_url())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fit()
                .into(dialog.findViewById<ImageView>(R.id.imageView))
    }
    dialog.findViewById<TextView>(R.id.txtTitle).text = ITEM_MODEL.getRedirect_title()
    dialog.findViewById<TextView>(R.id.txtContent).text = ITEM_MODEL.getRedirect_content()
    val buttonUpdate = dialog.findViewById<Button>(R.id.btnUpdate)
    // Returns null when the package isn't installed, which makes the button show the
    // redirect_button text and open the URL instead.
    var intent = activity.packageManager.getLaunchIntentForPackage(packageName)
    // For version codes above 3 the launch intent is discarded, so the button always opens the
    // store page.
    if (ITEM_MODEL.getAndroid_latest_version_code() > 3) {
        intent = null
    }
    if (intent == null) {
        buttonUpdate.text = ITEM_MODEL.getRedirect_button()
    } else {
        buttonUpdate.text = "Open"
    }
    val finalIntent = intent
    buttonUpdate.setOnClickListener {
        if (finalIntent == null) {
            shareIntentForUrl(activity, url)
        } else {
            finalIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(finalIntent)
        }
    }
    dialog.findViewById<Button>(R.id.btnClose).setOnClickListener {
        dialog.dismiss()
        // When the dialog can't be cancelled, closing it also finishes the host activity.
        if (!ITEM_MODEL.getRedirect_cancelable()) {
            activity.finish()
        }
    }
    dialog.show()
    dialog.window?.attributes = lp
}

fun String.toHtmlSpanned(): Spanned {
    // API 24 and later use FROM_HTML_MODE_LEGACY; older releases use the single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}
