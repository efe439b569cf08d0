/*
 * Saves a PNG of an activity's decor view as drawn, under the labible.screens system property's
 * directory, or target/screens when that is unset.
 */
package com.ixrenex.labible

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import java.io.FileOutputStream

/** Draws the activity's window onto a bitmap and saves it as PNG (needs @GraphicsMode(NATIVE)). */
object Screens {
    private val dir = File(System.getProperty("labible.screens") ?: "target/screens")

    fun save(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, as a view not yet laid out has, so each is
        // at least 1.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        dir.mkdirs()
        return File(dir, "$name.png").also { f -> FileOutputStream(f).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
