/*
 * Typed reads of Firebase Remote Config values. Each getter returns the caller's default when the
 * value source is static, meaning the key has neither a fetched value nor an in-app default.
 * getBoolean, getDouble, getLong and getInt also return the default when conversion throws, while
 * getString returns the raw string. A separate loader reads and caches a properties file from
 * external storage.
 */
package com.ixrenex.labible.base

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixrenex.labible.BibleApplication
import com.ixrenex.labible.util.logError
import java.io.File
import java.io.FileInputStream
import java.util.Properties

object CloudConfigure {

    private var debugProperties: Properties? = null

    // Reads optional config overrides from a local properties file
    private fun loadTestProperties(): Properties? {
        // The properties are cached only after a file loads, so when the file is absent the check
        // repeats on every call.
        if (debugProperties == null) {
            try {
                val fileName =
                    "/sdcard/cloud_config_${BibleApplication.app.packageName}.prop"
                val f = File(fileName)
                if (f.isFile) {
                    val p = Properties()
                    val fis = FileInputStream(fileName)
                    p.load(fis)
                    debugProperties = p
                }
            } catch (e: Throwable) {
                // A read or parse failure is logged, and null is returned unless an earlier load
                // succeeded.
                logError({ parseErrorMessage() }, { logTag() }, { unwrapThrowable(e) })
            }
        }
        return debugProperties
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean {
        val remoteValue = FirebaseRemoteConfig.getInstance().getValue(key)

        // A static source means no remote or default value exists, so the conversion is skipped.
        if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return default
        return try {
            remoteValue.asBoolean()
        } catch (e: Exception) {
            default
        }
    }

    fun getString(key: String, default: String = ""): String {
        val remoteValue = FirebaseRemoteConfig.getInstance().getValue(key)

        if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return default
        return remoteValue.asString()
    }

    fun getDouble(key: String, default: Double = 0.0): Double {
        val remoteValue = FirebaseRemoteConfig.getInstance().getValue(key)

        return if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default
        else try {
            remoteValue.asDouble()
        } catch (e: Exception) {
            default
        }
    }

    fun getLong(key: String, default: Long = 0L): Long {
        val remoteValue = FirebaseRemoteConfig.getInstance().getValue(key)

        return if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default
        else try {
            remoteValue.asLong()
        } catch (e: Exception) {
            default
        }
    }

    fun getInt(key: String, default: Int = 0): Int {
        val remoteValue = FirebaseRemoteConfig.getInstance().getValue(key)

        return if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) default
        else try {
            // The value is read as a Long and truncated, so out-of-range values wrap: 4294967297
            // becomes 1.
            remoteValue.asLong().toInt()
        } catch (e: Exception) {
            default
        }
    }

    private fun logTag() = "CloudConfigure"

    private fun parseErrorMessage() = "loadTestProperties, exception on parse "

    private fun unwrapThrowable(e: Throwable) = e

}
