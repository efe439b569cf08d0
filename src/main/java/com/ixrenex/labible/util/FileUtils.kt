/*
 * Reads bundled asset files into strings, either as stored or after undoing a single-byte XOR.
 * Both readers copy the asset into memory in 4 KB chunks and return an empty string if opening,
 * reading or decoding throws.
 */
package com.ixrenex.labible.util

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.charset.Charset

object FileUtils {
    private const val IO_BUFFER_SIZE = 4 * 1024
    fun readAssetsToString(context: Context, fileName: String, charset: Charset? = null): String {
        try {
            context.assets.open(fileName).use { inStream ->
                val outStream = ByteArrayOutputStream()
                val buf = ByteArray(IO_BUFFER_SIZE)
                var len: Int
                while (inStream.read(buf, 0, IO_BUFFER_SIZE).also { len = it } != -1) {
                    outStream.write(buf, 0, len)
                }
                val outByte = outStream.toByteArray()

                // With no charset, the platform default is used, which is UTF-8 on Android.
                return if (charset == null) String(outByte) else outByte.toString(charset)
            }
        } catch (e: Exception) {
            return ""
        }
    }

    fun readXORFileFromAssets(context: Context, fileName: String, key: Byte): String {
        val byteArrayOutputStream = ByteArrayOutputStream()

        try {
            val inputStream: InputStream = context.assets.open(fileName)
            val buffer = ByteArray(IO_BUFFER_SIZE)

            var bytesRead: Int

            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                for (i in 0 until bytesRead) {
                    // Each byte is XORed with the key and cut back to 8 bits, so 0x41 xor 0x20
                    // gives 0x61. Applying the same key again restores the original byte.
                    buffer[i] = (buffer[i].toInt() xor key.toInt()).toByte()
                }
                byteArrayOutputStream.write(buffer, 0, bytesRead)
            }

            return String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8)
        } catch (e: Exception) {
            return ""
        }
    }
}
