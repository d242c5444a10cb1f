/*
 * Sets up the app's single screen. The shipped settings go into the shared ITEM_MODEL first,
 * because the ad and dialog calls that follow read it, as the tests show by replacing it. Each ad
 * container then starts its fallback chain at order 0, and the redirect dialog is requested on
 * every create.
 */
package com.brarato.caraceksaldobankmandirionline

import android.app.Activity
import android.os.Bundle
import android.widget.RelativeLayout
import com.brarato.caraceksaldobankmandirionline.ads.initBanner
import com.brarato.caraceksaldobankmandirionline.ads.initNative
import com.brarato.caraceksaldobankmandirionline.ads.initStartAppAds
import com.brarato.caraceksaldobankmandirionline.ads.initUnityAds
import com.brarato.caraceksaldobankmandirionline.helper.ITEM_MODEL
import com.brarato.caraceksaldobankmandirionline.helper.Prefs
import com.brarato.caraceksaldobankmandirionline.helper.dialogPrivacyPolicy
import com.brarato.caraceksaldobankmandirionline.helper.dialogRedirect
import com.brarato.caraceksaldobankmandirionline.model.ItemModel
import com.google.gson.Gson

class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // use closes the reader even if Gson throws, and keys missing from the JSON keep
        // ItemModel's field defaults.
        ITEM_MODEL = resources.openRawResource(R.raw.item_model).reader().use {
            Gson().fromJson(it, ItemModel::class.java)
        }
        initStartAppAds(this)
        initUnityAds(this)
        initBanner(this, findViewById<RelativeLayout>(R.id.ad_view_container), 0)
        initNative(this, findViewById<RelativeLayout>(R.id.lyNativeAds), 0)
        if (!Prefs(this).privacy_policy) {
            dialogPrivacyPolicy(this)
        }
        dialogRedirect(this)
    }
}
