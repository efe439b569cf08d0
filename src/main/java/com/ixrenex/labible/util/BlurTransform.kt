/*
 * Glide bitmap transformation that blurs an image with the RenderScript blur intrinsic at a fixed
 * radius of 20. transform copies the bitmap into one allocation, blurs it into a second allocation
 * of the same type, and writes the result back over the input bitmap, which is then returned; the
 * pool is not used. Every instance reports the same disk-cache key, which matches the fixed
 * radius.
 */
package com.ixrenex.labible.util

import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.ixrenex.labible.BibleApplication
import java.security.MessageDigest

class BlurTransform() : BitmapTransformation() {
    /**
     * Each transform instance creates its own RenderScript context from the application.
     */
    private val renderScript = RenderScript.create(BibleApplication.app)

    companion object {
        private const val ID = "com.ixrenex.labible.util.BlurTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val input = Allocation.createFromBitmap(
            renderScript,
            toTransform,
            Allocation.MipmapControl.MIPMAP_FULL,
            Allocation.USAGE_SHARED
        )

        val output = Allocation.createTyped(renderScript, input.type)

        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript)).run {
            setInput(input)
            val maxBlurRadius = 20f
            setRadius(maxBlurRadius)
            forEach(output)
        }

        output.copyTo(toTransform)
        return toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

}
