package com.payu.assetprovider

import android.graphics.Bitmap

interface BitmapCallback {
    /**
     * types is the key given to AssetManager.get; called before get returns.
     */
    fun onBitmapReceived(types: String, bitmap: Bitmap)
}
