package com.payu.assetprovider.completionmanager

import com.payu.assetprovider.BitmapCallback
import com.payu.assetprovider.model.ImageDetails

/**
 *  Manages a map of image URLs to their corresponding callbacks.
 *  This is used to track which callbacks are associated with each image URL.
 */

internal object CompletionManager {
    /**
     * Keys may be null, so all requests without a URL share one list.
     */
    var callbacksByUrl: HashMap<String?, ArrayList<BitmapCallback?>?> = HashMap()

    /**
     * Adds a callback to the list associated with the given image details.
     * If no callbacks exist for the image URL, a new list is created.
     *
     * @param imageDetails The details of the image to be fetched.
     * @param bitmapCallback The callback to be invoked when the image is fetched.
     * @return true if this is the first callback for the image URL, false otherwise.
     */
    @Synchronized
    fun enqueueCallback(imageDetails: ImageDetails, bitmapCallback: BitmapCallback?): Boolean {

         var isFirst = false

         val existingCallbacks = callbacksByUrl[imageDetails.imageUrl]
         // A key that maps to a null list counts as new, so only the first caller for a URL gets
         // true and should start the fetch.
         val callbacksList = existingCallbacks ?: ArrayList<BitmapCallback?>().also { isFirst = true }

         callbacksList.add(bitmapCallback)
         // Storing the list back is needed when it was just created.
         callbacksByUrl[imageDetails.imageUrl] = callbacksList

         return isFirst
     }
}
