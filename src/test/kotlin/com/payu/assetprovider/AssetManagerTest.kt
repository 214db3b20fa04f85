/*
 * Uses Robolectric to check that AssetManager answers a known key with its bundled icon. Unknown
 * keys get the placeholder, or the caller's default drawable when one is given. It also checks
 * that Utils maps only lowercase keys and that getInstance keeps one instance. Icons are compared
 * by the colour of their centre pixel, because each decode makes a new Bitmap object.
 */
package com.payu.assetprovider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.model.ImageDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Records what a BitmapCallback is handed, in order. */
class Received : BitmapCallback {
    /**
     * The key and the details from each callback, in arrival order, so a test can check how many
     * times the callback ran.
     */
    val calls = mutableListOf<Pair<String, ImageDetails>>()
    override fun onBitmapReceived(types: String, data: ImageDetails) {
        calls += types to data
    }
}

/** The colour at the centre of a bitmap: each placeholder icon is one solid shape of its own colour. */
fun centreColour(image: Any?): Int = (image as Bitmap).let { it.getPixel(it.width / 2, it.height / 2) }

/**
 * Decodes a bundled drawable into a Bitmap, so it can be compared by colour with what a callback
 * delivered.
 */
fun drawableColour(id: Int) = centreColour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().resources, id))

@RunWith(RobolectricTestRunner::class)
class AssetManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val assets = AssetManager.getInstance(context)

    private fun iconOf(key: String, defaultDrawableId: Int? = null): ImageDetails {
        val received = Received()
        // The two-argument get has no default drawable of its own, while the three-argument form
        // passes the caller's default.
        if (defaultDrawableId == null) assets[key, received] else assets[key, defaultDrawableId, received]
        // single() fails if the callback ran zero times or more than once, and it is read right
        // after get returns, so this also shows the callback runs synchronously.
        assertEquals(key, received.calls.single().first)
        return received.calls.single().second
    }

    @Test
    fun knownKeyGivesItsIconAndUnknownKeyThePlaceholder() {
        val axis = iconOf("axib")
        val unknown = iconOf("no-such-bank")
        assertEquals(DrawableType.Bitmap, axis.drawableType)
        assertEquals(drawableColour(R.drawable.payu_axisbank), centreColour(axis.image))
        assertEquals(drawableColour(R.drawable.payu_placeholder), centreColour(unknown.image))
        // Guards against the assertions above passing only because both drawables happen to share
        // a centre colour.
        assertNotEquals(centreColour(axis.image), centreColour(unknown.image))
    }

    @Test
    fun unknownKeyWithCallersDefaultGivesThatDefault() {
        assertEquals(drawableColour(R.drawable.payu_visa), centreColour(iconOf("no-such-bank", R.drawable.payu_visa).image))
        // The caller's default replaces only the placeholder; a known key still gets its own icon.
        assertEquals(drawableColour(R.drawable.payu_axisbank), centreColour(iconOf("axib", R.drawable.payu_visa).image))
    }

    @Test
    fun utilsMapsLowercaseKeysOnly() {
        assertEquals(R.drawable.ic_axisbank, Utils.getResourceForTypes("axib", R.drawable.payu_placeholder))
        // The lookup is case-sensitive, so the uppercase key misses and falls back to the default.
        assertEquals(R.drawable.payu_placeholder, Utils.getResourceForTypes("AXIB", R.drawable.payu_placeholder))
        assertEquals(R.drawable.payu_master_card, Utils.getResourceForTypes("master_card", R.drawable.payu_placeholder))
        assertEquals(drawableColour(R.drawable.ic_axisbank),
            centreColour(Utils.getDrawablesForTypes(context, "axib", R.drawable.payu_placeholder)))
    }

    @Test
    fun getInstanceKeepsOneInstance() {
        // The field initializer already called getInstance, so instance is set and later calls
        // return that same object.
        assertSame(assets, AssetManager.instance)
        assertSame(assets, AssetManager.getInstance(context))
    }
}
