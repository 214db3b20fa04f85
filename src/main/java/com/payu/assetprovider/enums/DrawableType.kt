package com.payu.assetprovider.enums

/**
 * Enum representing the type of drawable to be fetched.
 * It can either be a Bitmap or a PictureDrawable (for SVG images).
 */

enum class DrawableType {
    /**
     * ImageFetchTask sets PictureDrawable for SVG paths and Bitmap otherwise.
     */
    Bitmap, PictureDrawable
}
