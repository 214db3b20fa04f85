package com.payu.assetprovider.imagecache

import android.graphics.Bitmap
import android.util.LruCache
import com.payu.assetprovider.model.ImageDetails

/**
 *  A singleton object that manages an LRU cache for image details.
 *  The cache size is set to 1/8th of the maximum memory.
 */

internal object ImageCache {
    private val maxMemoryBytes = Runtime.getRuntime().maxMemory().toInt()
    /**
     * For example, a maxMemory of 268435456 gives a limit of 33554432.
     */
    private val cacheSizeBytes = maxMemoryBytes / 8

    /**
     * sizeOf counts a Bitmap by its bytes, to match the byte limit. A Picture tells no byte size,
     * so any other entry counts as one.
     */
    val detailsCache = object : LruCache<String, ImageDetails>(cacheSizeBytes) {
        override fun sizeOf(key: String, value: ImageDetails) = (value.image as? Bitmap)?.byteCount ?: 1
    }

    fun getDetailsFromCache(url: String?): ImageDetails? = url?.let { detailsCache.get(it) }

    fun setDetailsToCache(details: ImageDetails, url: String?) {
        url?.let { detailsCache.put(it, details) }
    }
}
