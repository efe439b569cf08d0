/*
 * Collects system checks: the main-thread test guards the blocking advertising-ID lookup, which
 * throws when called on the main thread, while the ID, VPN and MD5 helpers turn errors inside
 * their lookups into an empty string or false.
 */
package com.ixrenex.labible.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.security.MessageDigest

fun isMainThread(): Boolean {
    return Looper.getMainLooper() == Looper.myLooper()
}

fun getGaid(context: Context): String {
    val isMainThread = isMainThread()
    if (isMainThread) {
        throw RuntimeException("getGaid can not call from main thread")
    }
    return try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // A null ID also becomes an empty string, so it cannot be told apart from a failed lookup.
        adInfo.id ?: ""
    } catch (e: Exception) {
        ""
    }
}

// 返回是否是vpn
fun isVPN(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?:return false
    return try {
        val network = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)


    } catch (e: Throwable) {
        false
    }
}

@JvmName("isVPNOf")
fun Context.isVPN(): Boolean = isVPN(this)

@JvmName("md5sumOf")
fun String.md5sum(): String = md5sum(this)

fun md5sum(text:String):String {
    return try {
        val bytes = MessageDigest.getInstance("MD5").apply {
            update(text.toByteArray())
        }.digest()
        
        // Text is encoded as UTF-8, and each digest byte becomes two lowercase hex digits (byte -1
        // gives "ff"), so the result has 32 characters.
        bytes.joinToString(separator = "") { byte -> "%02x".format(byte) }
    } catch (e: Throwable) {
        ""
    }
}
