/*
 * Turns an SVG input stream into an AndroidSVG document through one stateless call, with no
 * caching or error handling of its own.
 */
package com.payu.assetprovider.svgHandler

import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 *  Parses an SVG document with AndroidSVG, which renders it to a Picture.
 */

internal object SvgParser {
    fun parse(inputStream: InputStream): SVG = SVG.getFromInputStream(inputStream)
}
