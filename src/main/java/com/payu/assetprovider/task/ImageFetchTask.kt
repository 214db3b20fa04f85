/*
 * Downloads one image and returns it in an ImageDetails, as a PictureDrawable for SVG paths or a
 * decoded Bitmap otherwise. Bad input, connection errors and parse errors all end in an empty
 * ImageDetails, so callers detect failure by a null image. The connection is closed on every exit.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.util.Log
import android.webkit.URLUtil
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails
import com.payu.assetprovider.svgHandler.SvgParser
import com.payu.assetprovider.task.base.BaseFetchTask
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches an image from a URL, either a Bitmap or a PictureDrawable for SVGs.
 */

internal class ImageFetchTask : BaseFetchTask<String, Void, ImageDetails>() {
    /**
     * Only the first argument is read, and any others are ignored.
     */
    override fun doInBackground(vararg params: String?): ImageDetails {
        if (params.isNotEmpty() && URLUtil.isValidUrl(params[0])) {
            val imageUrl = URL(params[0])
            var urlConnection: HttpURLConnection? = null
            try {
                urlConnection =
                    imageUrl.openConnection() as HttpURLConnection
                urlConnection.connect()

                if (imageUrl.path.endsWith(
                        ImageType.SVG.name.lowercase()
                    )
                ) {
                    val pictureDrawable = PictureDrawable(
                        SvgParser.parse(urlConnection.inputStream).renderToPicture()
                    )
                    return ImageDetails(
                        image = pictureDrawable,
                        drawableType = DrawableType.PictureDrawable
                    )
                }

                // BitmapFactory returns null for data it cannot decode, which still yields a
                // Bitmap-typed result.
                val bitmap = BitmapFactory.decodeStream(urlConnection.inputStream)
                return ImageDetails(
                    drawableType = DrawableType.Bitmap,
                    image = bitmap
                )
            } catch (e: Exception) {
                Log.d(
                    ImageFetchTask::class.simpleName,
                    "Exception while Fetching Image : ${e.message}"
                )
            } finally {
                urlConnection?.disconnect()
            }
        } else {
            Log.d(ImageFetchTask::class.simpleName, "Exception invalid url  ")
        }
        // No path here sets imageUrl.
        return ImageDetails()
    }
}
