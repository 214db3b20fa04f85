package com.payu.assetprovider

import com.payu.assetprovider.model.ImageDetails

/**
 * types holds the requested key or image URL. It is empty when no URL was given.
 */
interface BitmapCallback {
    /**
     * Returns the vector drawable or bitmap found with respect to the payment mode asked.
     * @param types type of requested payment modes
     * @param data image details of the requested payment mode
     */
    fun onBitmapReceived(types: String, data: ImageDetails)
}
