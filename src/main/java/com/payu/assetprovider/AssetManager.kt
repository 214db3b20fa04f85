package com.payu.assetprovider

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.payu.assetprovider.completionmanager.CompletionManager
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.task.ImageFetchTask
import java.util.concurrent.ExecutionException

/**
 * The Asset provider class responsible to provide payment mode assets
 */
class AssetManager private constructor(var _context: Context) {

    /**
     * Gets the payment mode icon for the given payment mode text
     * Placeholder icon is returned if the payment mode is not recognised.
     * @param key The key used to pass the payment mode.
     * @param callback The callback interface to communicate with @see in {BitmapCallback}
     */
    operator fun get(key: String, callback:  BitmapCallback) {
        get(key, R.drawable.payu_placeholder, callback)
    }

    /**
     * Gets the payment mode icon for the given payment mode text
     * Will return @defaultDrawableId if the payment mode is not recognized.
     * @param key The key used to pass the payment mode.
     * @param defaultDrawableId accepts the custom resource id to use in case payment mode is not recognized
     * @param callback The callback interface to communicate with @see in {BitmapCallback}
     */
    operator fun get(key: String, @DrawableRes defaultDrawableId: Int, callback:  BitmapCallback) {
        // The key is resolved to a drawable resource id, with defaultDrawableId passed as the
        // fallback. The bitmap is built and delivered synchronously on the calling thread.
        val paymentResId = PaymentIconProvider.resolveIconRes(key, defaultDrawableId)
        val paymentBitmap= PaymentIconProvider.loadBitmap(_context, paymentResId)

        callback.onBitmapReceived(
            key,
            ImageDetails(drawableType = DrawableType.Bitmap, image = paymentBitmap)
        )
    }

    /**
     * Gets the image with the supplied url and modified date
     *
     * @param imageUrl             url of the image to load
     * @param updatedOn            updated on date
     * @param defaultDrawableId    attach a default drawable (in case of fallback)
     * @param callback             The callback interface to communicate with @see in {BitmapCallback}
     */
    fun getBitmapFromURL(imageUrl: String?, updatedOn: Long, @DrawableRes defaultDrawableId: Int,
                         callback:  BitmapCallback) {
        // A null or empty URL is answered at once with an empty key and a default ImageDetails. It
        // is never queued, so it never reaches the callbacks in callbacksByUrl.
        if (imageUrl.isNullOrEmpty()){
            callback.onBitmapReceived("", ImageDetails())
            return
        }

        val imageDetails = ImageDetails(imageUrl = imageUrl, updatedOn = updatedOn, defaultDrawableId = defaultDrawableId)

        // When enqueueCallback returns false this call stops here. The callback is then delivered
        // only by whichever call later drains callbacksByUrl for this URL.
        if (!CompletionManager.enqueueCallback(imageDetails, callback))
            return

        val cacheResult = ImageCache.getDetailsFromCache(imageUrl)

        // Refetch when nothing is cached or the requested updatedOn is newer. For example, cached
        // 100 and requested 200 fetches again, while equal values reuse the cache.
        if (cacheResult == null || imageDetails.updatedOn!! > cacheResult.updatedOn!!) {
            val bitmapTask = ImageFetchTask()
            // future.get() blocks the calling thread until the fetch completes.
            bitmapTask.fetchImage(imageUrl).future.get().let{
                // defaultDrawableId comes from the non-null parameter, so a missing image always
                // falls back here. The fallback is not cached, so the next call fetches again.
                if(it?.image==null && imageDetails.defaultDrawableId!=null){
                    val defaultDrawableBitmap=AppCompatResources.getDrawable(_context, imageDetails.defaultDrawableId)?.toBitmap()
                    imageDetails.image=defaultDrawableBitmap
                    imageDetails.drawableType=DrawableType.Bitmap
                }else{
                    imageDetails.image =  it?.image
                    imageDetails.drawableType =  it?.drawableType
                    ImageCache.setDetailsToCache(imageDetails, imageUrl)
                }
            }
        }
        else {
            imageDetails.drawableType = cacheResult.drawableType
            imageDetails.image = cacheResult.image
        }

        // Every queued callback for the URL gets its own ImageDetails holding only the type and
        // image. The entry is removed before delivery, under the lock that enqueueCallback holds,
        // so a callback queued later starts the next request for this URL instead of being lost.
        synchronized(CompletionManager) { CompletionManager.callbacksByUrl.remove(imageDetails.imageUrl) }?.forEach { callback ->
            callback?.onBitmapReceived(
                imageUrl,
                ImageDetails(drawableType = imageDetails.drawableType, image = imageDetails.image)
            )
        }
    }

    /**
     * Gets the image with the supplied url
     * @param imageUrl url of the image to load
     * @param callback The callback interface to communicate with @see in {BitmapCallback}
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getBitmapFromURL(imageUrl: String,
                         callback: BitmapCallback) {
        // This overload skips the cache and the callback queue and blocks until the fetch
        // finishes.
        ImageFetchTask().fetchImage(imageUrl).future.get().let {
            callback.onBitmapReceived(
                imageUrl,
                it
            )
        }
    }

    /**
     * Keeps the companion from being removed or renamed by code shrinking, so getInstance stays
     * reachable.
     */
    @Keep
    companion object {
        /**
         * Exposed as a static field so Java callers can read it directly.
         */
        @JvmField
        var instance: AssetManager? = null

        @Synchronized
        fun getInstance(context: Context): AssetManager {
            return instance ?: AssetManager(context).also { instance = it }
        }
    }

}
