package com.payu.assetprovider

import android.content.Context
import android.graphics.Bitmap

class AssetManager private constructor(context: Context) {
    var _context: Context

    init {
        this._context = context
    }

    operator fun get(key: String, callback: BitmapCallback) {
        // A null bitmap throws before the callback runs, so the callback never sees null.
        val bitmap = Utils.getDrawablesForTypes(_context, key, R.drawable.ic_placeholder)
                ?: throw NullPointerException()
        callback.onBitmapReceived(key, bitmap)
    }

    operator fun get(key: String, defaultDrawableId: Int, callback: BitmapCallback) {
        val bitmap: Bitmap = Utils.getDrawablesForTypes(_context, key, defaultDrawableId) ?: throw NullPointerException()
        callback.onBitmapReceived(key, bitmap)
    }

    companion object {
        private var instance: AssetManager? = null
        @Synchronized
        fun getInstance(context: Context): AssetManager {
            // Only the first caller's context is kept; contexts passed on later calls are ignored.
            return instance ?: AssetManager(context).also { instance = it }
        }
    }

}
