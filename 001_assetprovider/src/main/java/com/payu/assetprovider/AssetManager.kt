package com.payu.assetprovider

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * [AssetManager] is used to provide payment mode icons from drawable resources
 */
class AssetManager private constructor(var _context: Context) {

    /**
     * retrieves requested payment mode icon, falling back to the placeholder drawable
     * @param key code for payment mode
     * @param callback [BitmapCallback] used to deliver the icon
     */
    fun get(key: String, callback: BitmapCallback) {
        get(key, R.drawable.ic_placeholder, callback)
    }

    /**
     * retrieves requested payment mode icon
     * @param key code for payment mode
     * @param defaultDrawableId drawable used when no icon matches the key
     * @param callback [BitmapCallback] used to deliver the icon
     */
    fun get(key: String, defaultDrawableId: Int, callback: BitmapCallback) {
        // The resolved value is passed to getDrawable as a drawable resource id, not as a URL.
        val iconUrl = AssetResolver.resolve(key, defaultDrawableId)
        Log.d("payu ", key)
        // Delivery is synchronous on the calling thread; if no drawable comes back,
        // NullPointerException is thrown and the callback never runs.
        AppCompatResources.getDrawable(_context, iconUrl)?.toBitmap()?.let { bmp ->
            callback.onBitmapReceived(key, bmp)
        } ?: throw NullPointerException()
    }


    @Keep
    companion object {
        /**
         * Exposed as a static field so Java callers can read it directly.
         */
        @JvmField
        var instance: AssetManager? = null

        @Synchronized
        fun getInstance(context: Context): AssetManager {
            return instance ?: AssetManager(context)
        }
    }
}
