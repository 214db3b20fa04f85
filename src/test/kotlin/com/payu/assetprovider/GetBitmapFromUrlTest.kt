/*
 * Tests getBitmapFromURL against a loopback HTTP server that counts requests per path. Each result
 * is checked through the Received callback. The tests cover decoding of PNG and SVG, caching keyed
 * on updatedOn, eviction by byte size, fallback on failure, and callbacks that queue up while a
 * fetch is in flight. Comparing request counts before and after shows whether a call was served
 * from the cache or went to the network.
 */
package com.payu.assetprovider

import android.graphics.Bitmap
import android.graphics.drawable.PictureDrawable
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.imagecache.ImageCache
import com.payu.assetprovider.model.ImageDetails
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GetBitmapFromUrlTest {
    private val context = RuntimeEnvironment.getApplication()
    private val assets = AssetManager.getInstance(context)
    /**
     * Counts requests by path, including 404s, so a test can tell a cache hit (no new request)
     * from a refetch.
     */
    private val hits = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Counted down when the slow request reaches the server, so the test knows a fetch is in
     * flight.
     */
    private val slowFetchStarted = CountDownLatch(1)
    /**
     * Holds the slow request inside the handler until the test counts this down.
     */
    private val releaseSlowFetch = CountDownLatch(1)

    private val png = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(5, 3, BufferedImage.TYPE_INT_ARGB), "png", it)
    }.toByteArray()
    private val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="10" height="20">
        <rect width="10" height="20" fill="red"/></svg>""".toByteArray()

    /** A PNG whose bitmap takes about 60% of the cache's byte limit. */
    private val largePng by lazy {
        // An RGB image decodes to 4 bytes per pixel, so side² × 4 ≈ 0.6 × maxSize. For example,
        // maxSize 4,000,000 gives side 774, and 774 × 774 × 4 = 2,396,304 bytes. Two such bitmaps
        // therefore cannot both stay in the cache.
        val side = Math.sqrt(ImageCache.detailsCache.maxSize() * 0.15).toInt()
        ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", it)
        }.toByteArray()
    }

    /** A loopback server: /icon.png, /icon.svg, /slow.png (held until released), /large*.png; anything else is a 404. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.getOrPut(path) { AtomicInteger() }.incrementAndGet()
            if (path == "/slow.png") {
                slowFetchStarted.countDown()
                // Waits at most 10 seconds, so a test that never releases the fetch cannot hang
                // the server thread forever.
                releaseSlowFetch.await(10, TimeUnit.SECONDS)
            }
            val body = when (path) {
                "/icon.png", "/slow.png" -> png
                "/icon.svg" -> svg
                "/large1.png", "/large2.png" -> largePng
                else -> null
            }
            // A length of -1 tells HttpServer that no response body follows, which is what the 404
            // case needs.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    /**
     * The server was bound to port 0, so the real port is read back from the bound address.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stopServer() = server.stop(0)

    private fun hitsOf(path: String) = hits[path]?.get() ?: 0

    /**
     * Uses updatedOn 1 unless one is given, and payu_visa as the default drawable. A null URL is
     * expected to come back as an empty key.
     */
    private fun fetch(url: String?, updatedOn: Long = 1L): ImageDetails {
        val received = Received()
        assets.getBitmapFromURL(url, updatedOn, R.drawable.payu_visa, received)
        return received.calls.single().also { assertEquals(url.orEmpty(), it.first) }.second
    }

    private fun fetchUncached(url: String): ImageDetails {
        val received = Received()
        // This overload takes no updatedOn or default drawable.
        assets.getBitmapFromURL(url, received)
        return received.calls.single().also { assertEquals(url, it.first) }.second
    }

    private fun assertDefaultDrawable(details: ImageDetails) {
        assertEquals(DrawableType.Bitmap, details.drawableType)
        assertEquals(drawableColour(R.drawable.payu_visa), centreColour(details.image))
    }

    @Test
    fun pngUrlGivesBitmapAndSvgUrlGivesPictureDrawable() {
        val bitmap = fetch("$base/icon.png")
        assertEquals(DrawableType.Bitmap, bitmap.drawableType)
        assertEquals(5 to 3, (bitmap.image as Bitmap).let { it.width to it.height })

        val picture = fetch("$base/icon.svg")
        assertEquals(DrawableType.PictureDrawable, picture.drawableType)
        assertTrue(picture.image is PictureDrawable)
    }

    @Test
    fun cachedUntilNewerUpdatedOn() {
        val first = fetch("$base/icon.png", updatedOn = 100L)
        // The same updatedOn is answered from the cache: the server gets no second request, and
        // the very same Bitmap object is returned.
        val again = fetch("$base/icon.png", updatedOn = 100L)
        assertEquals(1, hitsOf("/icon.png"))
        assertTrue(first.image === again.image)

        // A newer updatedOn makes the cached entry stale, so the image is fetched again.
        fetch("$base/icon.png", updatedOn = 200L)
        assertEquals(2, hitsOf("/icon.png"))
    }

    @Test
    fun largeBitmapsAreEvictedByTheirBytes() {
        fetch("$base/large1.png")
        fetch("$base/large2.png")
        // large2 pushed large1 out by byte size, so asking for large1 again goes back to the
        // server.
        fetch("$base/large1.png")
        assertEquals(2, hitsOf("/large1.png"))
    }

    @Test
    fun failedFetchGivesDefaultDrawableAndIsNotCached() {
        assertDefaultDrawable(fetch("$base/missing.png"))
        assertDefaultDrawable(fetch("$base/missing.png"))
        // Each failed fetch reaches the server again, which shows failures are not cached.
        assertEquals(2, hitsOf("/missing.png"))

        // A string that is not a URL never reaches the server, but still gives the default
        // drawable.
        assertDefaultDrawable(fetch("not a url"))
    }

    @Test
    fun callbacksQueuedDuringFetchAllGetTheResult() {
        val url = "$base/slow.png"
        val first = Received()
        val queued = Received()
        // Runs on its own thread because this fetch blocks inside the handler until it is
        // released.
        val fetching = Thread { assets.getBitmapFromURL(url, 1L, R.drawable.payu_visa, first) }.apply { start() }
        assertTrue(slowFetchStarted.await(10, TimeUnit.SECONDS))

        assets.getBitmapFromURL(url, 1L, R.drawable.payu_visa, queued)
        // While the same URL is still being fetched, the second call returns without calling back,
        // so its callback is queued.
        assertTrue(queued.calls.isEmpty())
        releaseSlowFetch.countDown()
        fetching.join(10_000)

        for (received in listOf(first, queued)) {
            val (key, details) = received.calls.single()
            assertEquals(url, key)
            assertEquals(5, (details.image as Bitmap).width)
        }
        // Both callbacks got the result from one network request.
        assertEquals(1, hitsOf("/slow.png"))
    }

    @Test
    fun nullOrEmptyUrlAnswersEmptyAtOnce() {
        assertEquals(ImageDetails(), fetch(null))
        assertEquals(ImageDetails(), fetch(""))
        // No request reached the server for a null or empty URL.
        assertTrue(hits.isEmpty())
    }

    @Test
    fun uncachedCallFetchesEachTimeAndInvalidUrlGivesEmptyDetails() {
        val details = fetchUncached("$base/icon.png")
        assertEquals(DrawableType.Bitmap, details.drawableType)
        assertEquals(5, (details.image as Bitmap).width)
        fetchUncached("$base/icon.png")
        assertEquals(2, hitsOf("/icon.png"))

        // Unlike the cached overload, an invalid URL here gives empty details rather than a
        // default drawable.
        assertEquals(ImageDetails(), fetchUncached("not a url"))
    }
}
