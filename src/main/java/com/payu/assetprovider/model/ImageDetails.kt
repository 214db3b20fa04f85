package com.payu.assetprovider.model

import com.payu.assetprovider.enums.DrawableType

/**
 *  A data class representing the details of an image.
 *  It contains the URL of the image, a default drawable resource ID, the time it was last updated,
 *  the drawable type and the loaded image.
 */

data class ImageDetails(
    val imageUrl: String? = null,
    val defaultDrawableId: Int? = null,
    val updatedOn: Long? = null,
    var drawableType: DrawableType? = null,
    var image: Any? = null
)
