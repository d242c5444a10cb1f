/*
 * Persists two app settings in a private SharedPreferences file named after the package; the
 * setters write with apply(), which commits asynchronously.
 */
package com.brarato.caraceksaldobankmandirionline.helper

import android.content.Context
import android.content.SharedPreferences

class Prefs(context: Context) {
    val prefs: SharedPreferences

    var privacy_policy: Boolean
        get() {
            return prefs.getBoolean("privacy_policy", false)
        }
        set(privacy_policy) {
            prefs.edit().putBoolean("privacy_policy", privacy_policy).apply()
        }
    var itemResponse: String?
        get() {
            // Yields an empty string, not null, when no value has been stored yet.
            return prefs.getString("itemResponse", "")
        }
        set(itemResponse) {
            prefs.edit().putString("itemResponse", itemResponse).apply()
        }

    init {
        prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }
}
