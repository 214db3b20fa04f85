package com.payu.assetprovider.enums

/**
 *  Enum representing the type of image to be fetched.
 *  It can either be SVG, JPEG, or PNG.
 */

internal enum class ImageType {
    /**
     * Only SVG is compared, as the lowercase suffix of the URL path.
     */
    SVG, JPEG, PNG
}
